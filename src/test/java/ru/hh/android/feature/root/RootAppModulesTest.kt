/*
 * A Robolectric test that builds ApplicantRootViewModel from the app's full module list instead of
 * from fakes, and checks that a new guest starts at the onboarding. A local ApplicantServer is
 * started first and its host is put into a system property. The app scope is then opened and
 * filled with the modules, followed by test modules for three types. The test subscribes to
 * RootNavigationDispatcher, starts the view model with a launcher intent and pumps the main looper
 * until an OPEN_SCREEN event arrives or twenty seconds pass. tearDown undoes all three pieces of
 * shared state: the Toothpick scopes, the property and the server.
 */
package ru.hh.android.feature.root

import abtest.AbTestModule
import alnonex.ResourceSourceModule
import analytics.AnalyticsModule
import android.content.Intent
import android.os.Looper
import apiconfig.ApiConfigModule
import apiconfig.EnvironmentModule
import app.analytics.appsflyer.AppsFlyerModule
import app.antibot.AntibotModule
import app.apiconfig.ApiModulesFactory
import app.elvivo.di.TordeZoModule
import app.launch.di.AppLaunchDataModule
import app.startup.di.StartupDialogsModule
import app.theme.ApplicantAppThemeModule
import application.ApplicationModule
import appmodules.CoreModule
import appmodules.DialogsModule
import appmodules.ErrorsModule
import appmodules.EventsModule
import appmodules.SchedulersModule
import appmodules.TrackingModule
import auth.AuthModule
import background.BackgroundModule
import browser.BrowserModule
import cache.CacheModule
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
import di.ProfileModule
import di.TeaDeps
import di.modules.SharedCoreModule
import dorvadex.DorvaDexLastSearchModule
import experiment.ExperimentModule
import experimentanalytics.ExperimentAnalyticsModule
import experiments.ExperimentsModule
import featureconfig.FeatureConfigModule
import featureflags.FeatureFlagsModule
import flavor.FlavorModule
import flavor.GmsModule
import host.HostModule
import image.ImageModule
import io.reactivex.Completable
import location.LocationModule
import logging.LoggingModule
import messages.MessagesModule
import navigation.NavigationModule
import navigation.di.NavigationHelperModule
import network.NetworkModule
import notification.NotificationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesModule
import push.PushModule
import region.di.RegionDiModule
import resumesearch.ResumeSearchModule
import review.ReviewModule
import ru.hh.android._mediator.TeaDepsImpl
import ru.hh.android._mediator.experiment.ExperimentAnalyticsSettingsDepsImpl
import platformservice.PlatformServiceCommonDeps
import ru.hh.android.di.module.mediator.MediatorBindingsModule
import ru.hh.android.di.module.user.UserModule
import ru.hh.android.feature.root.RootFeatureModule
import ru.hh.android.feature.root.RootNavigationModule
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.provider.ApiConstantsProvider
import ru.hh.android.push.PushDeveloperModeSourceImpl
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.network_certificate_warning.outer.certificateWarningModule
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepository
import ru.hh.shared.core.rx.RxModule
import ru.hh.shared.core.tea.utils.HhStoreFactory
import ru.hh.shared.core.work_manager.WorkManagerModule
import runtime.RuntimeModule
import screenkeys.ScreenKeyFactory
import screens.RootScreens
import search.SearchModule
import server.ApplicantServer
import serverconfig.ServerConfig
import services.ServicesModule
import session.SessionModule
import settings.SettingsModule
import storage.StorageModule
import theme.ThemeModule
import tools.ToolsModule
import toothpick.Toothpick
import toothpick.ktp.binding.module
import userstate.UserStateModule
import uservacancy.UserVacancyModule
import vacancy.VacancyModule
import work.WorkModule

/**
 * The root built by the app scope from the app's own modules, as DI installs them. The push
 * subscription, the job search status and the platform services switch are not in the build yet:
 * they are given here.
 */
@RunWith(RobolectricTestRunner::class)
class RootAppModulesTest {

    /**
     * Properties initialize in declaration order, so the host property is already set when the
     * scope below installs its modules.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * Robolectric's application instance, handed to both ApplicationModule and AppModule.
     */
    private val application = RuntimeEnvironment.getApplication()

    /**
     * JUnit builds a new instance for each test, so every test opens the scope anew, after the
     * previous tearDown has reset it.
     */
    private val scope = Toothpick.openScope(APP_SCOPE).apply {
        val serverConfig = ServerConfig("jobsite_applicant", false, ScreenKeyFactory)
        // ApiModulesFactory.createModules returns an array, which the spread operator adds to the
        // list as separate modules.
        installModules(
            AnalyticsModule(), SchedulersModule(), StorageModule(), NetworkModule(), AppsFlyerModule(), LoggingModule(),
            PreferencesModule(), DatabaseModule(), CoreModule(), FeatureFlagsModule(),
            FeatureConfigModule(), PushModule(PushDeveloperModeSourceImpl::class), NavigationModule(), WorkModule(), ExperimentModule(),
            UserModule(), UserStateModule(), SessionModule(), ProfileModule(), UserVacancyModule(),
            ApplicationModule(application),
            RootFeatureModule(),
            AppModule(application),
            AppLaunchDataModule(),
            RuntimeModule(),
            ServicesModule(),
            BackgroundModule(),
            ConfigModule(),
            *ApiModulesFactory.createModules(ApiConstantsProvider::class),
            EventsModule(),
            ExperimentsModule(),
            certificateWarningModule(),
            ApiConfigModule(serverConfig, ApiConstantsProvider::class),
            EnvironmentModule(),
            FlavorModule("release", "gms"),
            GmsModule(),
            ResourceSourceModule(),
            BrowserModule(),
            SettingsModule(),
            RegionDiModule(),
            HostModule(),
            ToolsModule(),
            AbTestModule(),
            ImageModule(),
            ExperimentAnalyticsModule(ExperimentAnalyticsSettingsDepsImpl::class),
            DeviceInfoModule(),
            LocationModule(),
            ResumeSearchModule(),
            NotificationModule(),
            CacheModule(),
            ErrorsModule(),
            RxModule(),
            DorvaDexLastSearchModule(),
            ResourcesModule(),
            StringIds(),
            HttpModule(),
            RootStorageModule(),
            AntibotModule(),
            ReviewModule(),
            ThemeModule(),
            DeepLinkModule(),
            AuthModule(),
            TrackingModule(),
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
            WorkManagerModule(),
            module {
                // TeaDepsImpl and HhStoreFactory are each created once per scope, so every
                // injection point shares one store factory.
                bind(TeaDeps::class.java).to(TeaDepsImpl::class.java).singleton()
                bind(HhStoreFactory::class.java).singleton()
            },
            DebugModule(),
            MediatorBindingsModule(),
            SharedCoreModule(),
        )
        // In Toothpick, bindings from test modules take precedence over any binding of the same
        // type from installModules, so these three answers win even where an app module binds the
        // type too.
        installTestModules(module {
            // Both calls complete at once and never reach the network, so registering a push token
            // cannot fail or wait.
            bind(PushSubscriptionRepository::class.java).toInstance(object : PushSubscriptionRepository {
                override fun subscribe(token: String, tokenType: PushTokenType) = Completable.complete()
                override fun unsubscribe(token: String) = Completable.complete()
            })
            // A proxy that gives default answers: false, completed, empty or never emitting.
            bind(GartaTraApi::class.java).toInstance(fake<GartaTraApi>())
            // Until PlatformServiceCommonDepsImpl's factory is in the build.
            bind(PlatformServiceCommonDeps::class.java).toInstance(fake<PlatformServiceCommonDeps>())
        })
    }

    @After
    fun tearDown() {
        // Closes the scope first, so nothing built in it is used after the property is cleared and
        // the server is closed.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the app scope builds the root, which starts a new guest at the onboarding`() {
        // Subscribed before initWithIntent, so the OPEN_SCREEN sent during init is recorded.
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        // ACTION_MAIN carries no link, so only the start screen is expected.
        scope.getInstance(ApplicantRootViewModel::class.java).initWithIntent(Intent(Intent.ACTION_MAIN))

        // Real modules may run work on background schedulers, so the screen can arrive later; the
        // wait is capped at 20 000 ms.
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass runs all work posted to Robolectric's paused main looper, then sleeps 20 ms to
        // let other threads progress, which means at most about 1 000 passes.
        while (events.values().none { it.first == RootNavigationDispatcher.OPEN_SCREEN } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // first throws if no OPEN_SCREEN came before the deadline, so a timeout fails here and not
        // in the loop.
        assertEquals(RootScreens.OnboardingScreen, events.values().first { it.first == RootNavigationDispatcher.OPEN_SCREEN }.second)
    }

    private companion object {
        /**
         * The same scope name that openRootAppScope opens.
         */
        const val APP_SCOPE = "AppScope"
    }
}
