/*
 * Builds the application-wide Toothpick scope named AppScope and fills it with every dependency
 * module the applicant app uses. openAppScope picks a Toothpick configuration and then installs
 * the modules once. Later calls return early because the scope is already open. getAppScope is the
 * shared entry point other code uses to resolve instances, so the scope is state shared across the
 * app. The private array helpers group modules that are spread into one installModules call, and
 * UserInteractorBridge adapts UserInteractor to the ViewsCounter interface for ResumeListModule.
 */
package ru.hh.android.new_di

import abtest.AbTestModule
import analytics.AnalyticsModule
import apiconfig.ApiConfigModule
import apiconfig.EnvironmentModule
import app.apiconfig.ApiModulesFactory
import app.elvivo.di.TordeZoModule
import application.ApplicationModule
import appmodules.CoreModule
import appmodules.DialogsModule
import appmodules.ErrorsModule
import appmodules.EventsModule
import appmodules.SchedulersModule
import appmodules.TrackingModule
import app.analytics.appsflyer.AppsFlyerModule
import app.antibot.AntibotModule
import app.theme.ApplicantAppThemeModule
import auth.AuthModule
import background.BackgroundModule
import browser.BrowserModule
import cache.CacheModule
import chat.ChatModule
import commonmodules.HttpModule
import commonmodules.ResourcesModule
import commonmodules.StringIds
import communication.CommunicationModule
import config.ConfigModule
import coreui.CoreUiModule
import database.DatabaseModule
import debug.DebugModule
import deeplink.DeepLinkModule
import device.info.di.DeviceInfoModule
import app.di.employerfeedback.EmployerFeedbackDraftModule
import experiment.ExperimentModule
import experimentanalytics.ExperimentAnalyticsModule
import experiments.ExperimentsModule
import featureconfig.FeatureConfigModule
import featureflags.FeatureFlagsModule
import di.modules.FeatureModule
import di.modules.SharedCoreModule
import flavor.FlavorModule
import flavor.GmsModule
import host.HostModule
import image.ImageModule
import io.reactivex.Completable
import app.launch.di.AppLaunchDataModule
import location.LocationModule
import logging.LoggingModule
import messages.MessagesModule
import navigation.NavigationModule
import navigation.di.NavigationHelperModule
import network.NetworkModule
import notification.NotificationModule
import preferences.PreferencesModule
import di.ProfileModule
import push.PushModule
import region.di.RegionDiModule
import alnonex.ResourceSourceModule
import galveto.ResumeListModule
import stats.ViewsCounter
import resumesearch.ResumeSearchModule
import review.ReviewModule
import ru.hh.android._mediator.TeaDepsImpl
import ru.hh.android._mediator.chat.ChatModules
import ru.hh.android._mediator.experiment.ExperimentAnalyticsSettingsDepsImpl
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.mediator.MediatorBindingsModule
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.di.module.user.UserModule
import ru.hh.android.feature.root.RootFeatureModule
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.android.provider.ApiConstantsProvider
import ru.hh.android.push.PushDeveloperModeSourceImpl
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.network_certificate_warning.outer.certificateWarningModule
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.tea.utils.HhStoreFactory
import ru.hh.shared.core.work_manager.WorkManagerModule
import runtime.RuntimeModule
import screenkeys.ScreenKeyFactory
import search.SearchModule
import serverconfig.ServerConfig
import services.ServicesModule
import session.SessionModule
import settings.SettingsModule
import app.startup.di.StartupDialogsModule
import storage.StorageModule
import dorvadex.DorvaDexLastSearchModule
import di.TeaDeps
import theme.ThemeModule
import tools.ToolsModule
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktp.binding.module
import userstate.UserStateModule
import uservacancy.UserVacancyModule
import vacancy.VacancyModule
import work.WorkModule

object DI {

    /**
     * The open check and getAppScope both use this one name, so they always refer to the same
     * scope.
     */
    private const val APP_SCOPE_NAME = "AppScope"

    /**
     * Must run before any other getAppScope call. getAppScope opens an empty scope when none
     * exists, and the check below would then skip module installation entirely.
     */
    fun openAppScope(application: ApplicantApplication) {
        if (Toothpick.isScopeOpen(APP_SCOPE_NAME)) return
        // The two literals compared here differ, so the condition is false and
        // Configuration.forProduction is the one applied.
        val conf = if ("debug".equals("release", ignoreCase = true))
            Configuration.forDevelopment()
        else
            Configuration.forProduction()
        // The configuration is set before installAppModules, whose getAppScope call is what first
        // opens the scope.
        Toothpick.setConfiguration(conf)
        installAppModules(application)
    }

    private fun installAppModules(application: ApplicantApplication) {
        // Built here and passed only to ApiConfigModule, with ScreenKeyFactory as its key factory.
        val serverConfig = ServerConfig("jobsite_applicant", false, ScreenKeyFactory)
        // All modules go into one installModules call on the same scope. The arrays from
        // ApiModulesFactory, coreModules, userModules, featureModules and ChatModules are spread
        // in place, so their modules sit at those positions in the list. Classes such as
        // ApiConstantsProvider are passed as types rather than instances, so Toothpick builds them
        // and injects their constructor dependencies.
        getAppScope().installModules(
            AppModule(application),
            AppLaunchDataModule(),
            RuntimeModule(),
            ServicesModule(),
            BackgroundModule(),
            ConfigModule(),
            *ApiModulesFactory.createModules(ApiConstantsProvider::class),
            *coreModules(),
            EventsModule(),
            ExperimentsModule(),
            certificateWarningModule(),
            ApiConfigModule(serverConfig, ApiConstantsProvider::class),
            EnvironmentModule(),
            ApplicationModule(application),
            FlavorModule("release", "gms"),
            GmsModule(),
            ResourceSourceModule(),
            BrowserModule(),
            SettingsModule(),
            RegionDiModule(),
            HostModule(),
            RootFeatureModule(),
            ToolsModule(),
            AbTestModule(),
            ImageModule(),
            ExperimentAnalyticsModule(ExperimentAnalyticsSettingsDepsImpl::class),
            DeviceInfoModule(),
            MediatorBindingsModule(),
            *userModules(),
            LocationModule(),
            ResumeSearchModule(),
            NotificationModule(),
            CacheModule(),
            ErrorsModule(),
            RxModule(),
            DorvaDexLastSearchModule(),
            ChatModule(),
            ResourcesModule(),
            StringIds(),
            HttpModule(),
            ResumeListModule(UserInteractorBridge()),
            RootStorageModule(),
            AntibotModule(),
            ReviewModule(),
            *featureModules(),
            FeatureModule(),
            SharedCoreModule(),
            ThemeModule(),
            DeepLinkModule(),
            AuthModule(),
            TrackingModule(),
            EmployerFeedbackDraftModule(),
            VacancyModule(),
            RootNavigationModule(),
            StartupDialogsModule(),
            SearchModule(),
            TordeZoModule(),
            CommunicationModule(),
            MessagesModule(),
            ApplicantAppThemeModule(),
            DialogsModule(),
            CoreUiModule(),
            NavigationHelperModule(),
            *ChatModules.createModules(),
            WorkManagerModule(),
            module {
                // TeaDeps is bound to TeaDepsImpl as one shared instance for the scope, and
                // HhStoreFactory is bound to itself the same way.
                bind(TeaDeps::class.java).to(TeaDepsImpl::class.java).singleton()
                bind(HhStoreFactory::class.java).singleton()
            },
            DebugModule(),
        )
    }

    /**
     * Toothpick.openScope returns the existing scope when it is open and creates it otherwise, so
     * callers get the same AppScope once it exists.
     */
    fun getAppScope(): Scope {
        return Toothpick.openScope(APP_SCOPE_NAME)
    }

    /**
     * Core infrastructure modules, spread into installModules right after the API modules.
     */
    private fun coreModules() = arrayOf(
        AnalyticsModule(),
        SchedulersModule(),
        StorageModule(),
        NetworkModule(),
        AppsFlyerModule(),
        LoggingModule(),
        PreferencesModule(),
        DatabaseModule(),
        CoreModule(),
        FeatureFlagsModule(),
    )

    /**
     * Spread in after ReviewModule, and PushModule receives the PushDeveloperModeSourceImpl class
     * to instantiate through Toothpick.
     */
    private fun featureModules() = arrayOf(
        FeatureConfigModule(),
        PushModule(PushDeveloperModeSourceImpl::class),
        NavigationModule(),
        WorkModule(),
        ExperimentModule(),
    )

    /**
     * User, session and profile modules, spread in between MediatorBindingsModule and
     * LocationModule.
     */
    private fun userModules() = arrayOf(
        UserModule(),
        UserStateModule(),
        SessionModule(),
        ProfileModule(),
        UserVacancyModule()
    )

    // Resolves UserInteractor from the app scope lazily on each call
    private class UserInteractorBridge : ViewsCounter {
        // Looking up the instance at call time means UserInteractor only has to be bound when
        // observeCount or setCount is used, not when the bridge is built.
        private fun getUserInteractor() = getAppScope().getInstance(UserInteractor::class.java)
        // Completes when the interactor's refreshUser Completable does, and the bridge itself
        // keeps no state.
        override fun observeCount(): Completable = getUserInteractor().refreshUser()

        // Forwards the new count straight to UserInteractor.setResumeCount with no range check, so
        // zero or negative values pass through unchanged.
        override fun setCount(newCount: Int) {
            getUserInteractor().setResumeCount(newCount)
        }
    }
}
