/*
 * Helpers shared by the root tests. fake builds a java.lang.reflect.Proxy for an interface,
 * answering calls by method name from a map and otherwise with a neutral value by return type.
 * openRootAppScope opens the "AppScope" with the root's modules and one module of bindings, mostly
 * such fakes, with every scheduler a trampoline, so Rx work runs on the calling thread and tests
 * can assert right after a call. bindEmptySearchTab adds a one-tab home to a module that a test
 * builds. Because the scope name is fixed, callers must reset Toothpick between calls.
 */
package ru.hh.android.feature.root

import app.apiconfig.TestApiConstantsProvider
import resume.wizard.nav.OpenCreateResumeErrorReporter
import ru.hh.shared.core.model.ApiConstants
import android.content.Context
import app.theme.ApplicantAppThemeModule
import appconfig.AppFeatureConfig
import deeplink.DeepLinkModule
import device.info.di.DeviceInfoModule
import experiments.facade.ExperimentsInteractor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import pingback.PingbackSender
import push_log.UserPushLogInteractor
import ru.hh.android.feature.root.storage.RootStorageModule
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepositoryImpl
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApi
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
import toothpick.Toothpick
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.remote_config.AppSettingsSource
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import user.status.UserRepository
import androidx.fragment.app.Fragment
import homedeps.NavigationHomeDeps
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.shared.core.ui.framework.navigation.Screen as FragmentScreen
import toothpick.config.Module

/**
 * Turns the pairs into a map keyed by method name, where a repeated name keeps its last value.
 * Overloads share one answer, so fake<ApplicantAuthInteractor>("isAuthorized" to true) answers
 * every isAuthorized method with true.
 */
internal inline fun <reified T : Any> fake(vararg answers: Pair<String, Any?>): T = fake(T::class.java, answers.toMap())

/**
 * An implementation of [type] that gives [answers] by method name, and else what does nothing:
 * false, completed, empty, never emitting.
 */
internal fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            in answers -> answers[method.name]
            "equals" -> proxy === args?.firstOrNull()
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> when (method.returnType) {
                // Only primitive boolean matches here; a method returning a boxed Boolean falls
                // through to the last branch.
                Boolean::class.javaPrimitiveType -> false
                Completable::class.java -> Completable.complete()
                // Never emits and never ends, so subscribers wait forever instead of receiving a
                // value.
                Observable::class.java -> Observable.never<Any>()
                Maybe::class.java -> Maybe.empty<Any>()
                // Runs scheduled work at once on the calling thread. Interface return types get a
                // nested fake, and any other type gets null.
                Scheduler::class.java -> Schedulers.trampoline()
                else -> method.returnType.takeIf { it.isInterface }?.let { fake(it, emptyMap()) }
            }
        }
    })

/**
 * The app scope with the root's own modules; what other parts bring is given here.
 */
internal fun openRootAppScope(isAuthorized: Boolean) = Toothpick.openScope("AppScope").apply {
    // The three scheduler methods are named explicitly; any other method returning a Scheduler
    // already gets a trampoline by default.
    val trampoline = fake<SchedulersProvider>(
        "io" to Schedulers.trampoline(), "ui" to Schedulers.trampoline(), "computation" to Schedulers.trampoline(),
    )
    installModules(
        RootNavigationModule(), RootFeatureModule(), RootStorageModule(), DeepLinkModule(), DeviceInfoModule(), ApplicantAppThemeModule(),
        module {
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            bind<SchedulersProvider>().toInstance(trampoline)
            // Bound to its own class and built by Toothpick, once per scope.
            bind<AppLaunchDataSource>().singleton()
            // Without singleton, each injection gets a new instance.
            bind<CountryHostSource>()
            bind<DeferredDeepLinkProcessor>().singleton()
            // Answers with the same name the test links use as their host.
            bind<DataSourceDeps>().toInstance(fake<DataSourceDeps>("getDataSourceName" to "jobsite.example"))
            // The only input that differs between the start screen cases.
            bind<ApplicantAuthInteractor>().toInstance(fake<ApplicantAuthInteractor>("isAuthorized" to isAuthorized))
            bind<ApplicantAuthLinkInteractor>().toInstance(fake<ApplicantAuthLinkInteractor>())
            bind<ExperimentsInteractor>().toInstance(fake<ExperimentsInteractor>())
            bind<ResourceSource>().toInstance(fake<ResourceSource>())
            // Returns the real default config, since the fake's own default for a non-interface
            // type would be null.
            bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>("getUserPushLogConfig" to UserPushLogConfig.default))
            bind<UserPushLogInteractor>().toInstance(fake<UserPushLogInteractor>())
            bind<PushTokenManager>().toInstance(fake<PushTokenManager>())
            bind<UserRepository>().toInstance(fake<UserRepository>())
            // Single has no default in fake, so without this answer the call would return null.
            bind<StartupDialogsManager>().toInstance(fake<StartupDialogsManager>("openPriorityDialog" to Single.just(false)))
            // The real repository, built by Toothpick and kept once per scope.
            bind<AppThemeRepository>().singleton()
            bind<CaptchaInteractor>().toInstance(fake<CaptchaInteractor>())
            bind<PingbackSender>().toInstance(fake<PingbackSender>())
            bind<AppFeatureConfig>().toInstance(fake<AppFeatureConfig>())
            bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
            // The real implementation stands behind the interface, not a fake.
            bind<CurrencyRepository>().toClass<CurrencyRepositoryImpl>()
            bind<GartaTraApi>().toInstance(fake<GartaTraApi>())
            bind<RateAppApi>().toInstance(fake<RateAppApi>())
            bind<ApplicantAuthApi>().toInstance(fake<ApplicantAuthApi>())
            bind<CertificateWarningApi>().toInstance(fake<CertificateWarningApi>())
            bind<BuildInfo>().toInstance(BuildInfo("release"))
            bind<AppSettingsSource>().toInstance(fake<AppSettingsSource>())
            // The resume creation's fragment, which the launcher attaches, and its server.
            bind<OpenCreateResumeErrorReporter>().toInstance(fake<OpenCreateResumeErrorReporter>())
            // Real constants from TestApiConstantsProvider, for the code that needs API values.
            bind<ApiConstants>().toInstance(TestApiConstantsProvider().get())
        },
    )
}

/** A home whose only tab, search, is an empty fragment: the root shows it and what opens over it. */
internal fun Module.bindEmptySearchTab() {
    // Each call to createFragment gives a new, empty Fragment, so the tab has no content of its
    // own.
    val tab = object : FragmentScreen {
        override fun createFragment(): Fragment = Fragment()
    }
    // The one tab, at index 0, serves as both the search screen and the main screen, so either
    // request opens the same empty fragment.
    bind<NavigationHomeDeps>().toInstance(
        fake<NavigationHomeDeps>(
            "getBottomMenuItems" to listOf(BottomMenuItem.SEARCH),
            "getCurrentIndex" to 0,
            "getSearchScreen" to tab,
            "getMainScreen" to tab,
        )
    )
}
