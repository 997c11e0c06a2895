package ru.hh.android.feature.root

import device.info.di.DeviceInfoModule
import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkModule
import experiments.facade.ExperimentsInteractor
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pingback.PingbackSender
import push_log.UserPushLogInteractor
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApi
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.shared.core.analytics.appsflyer.deeplink.DeferredDeepLinkProcessor
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.network_certificate_warning.CertificateWarningApi
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsManager
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.captcha.domain.CaptchaInteractor
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApi
import screens.RootScreens
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository
import appconfig.AppFeatureConfig
import database.AppDatabase

@RunWith(RobolectricTestRunner::class)
class ApplicantRootViewModelTest {

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun `a new unsigned user starts at the onboarding, a signed-in one or one with kept data at the main screen`() {
        assertEquals(RootScreens.OnboardingScreen, startScreen(isAuthorized = false))
        Toothpick.reset()
        assertEquals(RootScreens.DefaultScreen, startScreen(isAuthorized = true))
        Toothpick.reset()
        assertEquals(RootScreens.DefaultScreen, startScreen(isAuthorized = false, keptData = true))
    }

    @Test
    fun `a link the app was started with reaches the home once it asks, later links at once, unknown ones never`() {
        val scope = openAppScope(isAuthorized = true)
        val events = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()
        val viewModel = scope.getInstance(ApplicantRootViewModel::class.java)

        viewModel.initWithIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/applicant/negotiations")))
        viewModel.attach()
        events.assertValues(RootNavigationDispatcher.OPEN_SCREEN to RootScreens.DefaultScreen)

        scope.getInstance(ApplicantDeepLinkResolver::class.java).processDeepLinks()
        viewModel.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/unknown/page")))
        viewModel.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsite.example/search/vacancy?text=android")))

        events.assertValues(
            RootNavigationDispatcher.OPEN_SCREEN to RootScreens.DefaultScreen,
            RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.NegotiationsTab,
            RootNavigationDispatcher.NAVIGATE to HomeNavigationTarget.SearchTab,
        )
    }

    private fun startScreen(isAuthorized: Boolean, keptData: Boolean = false): Any {
        val scope = openAppScope(isAuthorized)
        if (keptData) scope.getInstance(AppDatabase::class.java).saveString("kept", "search")
        val events: TestObserver<Pair<Int, Any>> = scope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().test()

        scope.getInstance(ApplicantRootViewModel::class.java).initWithIntent(Intent(Intent.ACTION_MAIN))

        return events.values().single { it.first == RootNavigationDispatcher.OPEN_SCREEN }.second
    }

    /**
     * The app scope with the root's own modules; what other parts bring is given here.
     */
    private fun openAppScope(isAuthorized: Boolean) = Toothpick.openScope("AppScope").apply {
        val trampoline = fake<SchedulersProvider>(
            "io" to Schedulers.trampoline(), "ui" to Schedulers.trampoline(), "computation" to Schedulers.trampoline(),
        )
        installModules(
            RootNavigationModule(), RootFeatureModule(), RootStorageModule(), DeepLinkModule(), DeviceInfoModule(),
            module {
                bind<Context>().toInstance(RuntimeEnvironment.getApplication())
                bind<SchedulersProvider>().toInstance(trampoline)
                bind<AppLaunchDataSource>().singleton()
                bind<CountryHostSource>()
                bind<DeferredDeepLinkProcessor>().singleton()
                bind<DataSourceDeps>().toInstance(fake<DataSourceDeps>("getDataSourceName" to "jobsite.example"))
                bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("isAuthorized" to isAuthorized))
                bind<ApplicantAuthLinkInteractor>().toInstance(fake<ApplicantAuthLinkInteractor>())
                bind<ExperimentsInteractor>().toInstance(fake<ExperimentsInteractor>())
                bind<ResourceSource>().toInstance(fake<ResourceSource>())
                bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getUserPushLogConfig" to UserPushLogConfig.default))
                bind<UserPushLogInteractor>().toInstance(fake<UserPushLogInteractor>())
                bind<PushTokenManager>().toInstance(fake<PushTokenManager>())
                bind<UserRepository>().toInstance(fake<UserRepository>())
                bind<StartupDialogsManager>().toInstance(fake<StartupDialogsManager>("openPriorityDialog" to Single.just(false)))
                bind<AppThemeRepository>().singleton()
                bind<CaptchaInteractor>().toInstance(fake<CaptchaInteractor>())
                bind<PingbackSender>().toInstance(fake<PingbackSender>())
                bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>())
                bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
                bind<GartaTraApi>().toInstance(fake<GartaTraApi>())
                bind<RateAppApi>().toInstance(fake<RateAppApi>())
                bind<ApplicantAuthApi>().toInstance(fake<ApplicantAuthApi>())
                bind<CertificateWarningApi>().toInstance(fake<CertificateWarningApi>())
            },
        )
    }
}
