/*
 * Application class that sets up logging, metrics, dependency injection, experiments, anti-bot
 * protection and analytics when the main process starts. It handles OAuth failures by reopening
 * the main screen. DI.openAppScope splits the setup in onCreate into two phases: steps before it
 * use only static APIs and resources, and steps after it take their dependencies from the app
 * scope. The class also wraps the base context with the saved locale and builds the WorkManager
 * configuration from the same scope.
 */
package ru.hh.android.common

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import app.apiconfig.ApplicationUiModule
import com.google.firebase.FirebaseApp
import com.jakewharton.processphoenix.ProcessPhoenix
import com.yandex.mapkit.MapKitFactory
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import logging.ErrorLogger
import logging.LoggerFactory
import logwriters.ErrorLogWriter
import logwriters.ReleaseLogWriter
import metrics.MetricsConfig
import res.ServiceKeyStrings
import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.performance_metrics.ApplicantLoadTimeMetrics
import ru.hh.firebase_performance_metrics.PerformanceMetricsRepository
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.network.exception.OAuthException
import ru.hh.shared.core.network.interceptor.OAuthExceptionListener
import ru.hh.shared.core.transport.rustore.RuStoreInitializer
import ru.hh.shared.core.ui.framework.application.HHApp
import ru.hh.shared.core.utils.android.AppProcessUtils
import ru.hh.shared.core.utils.android.intent.startActivitySafe
import ru.hh.shared.core.work_manager.configureWorkManager
import ru.hh.shared.feature.antibot.AntibotFacade
import ru.hh.shared.feature.language_switch.domain.LocaleContextUtils
import startup.StartupTasks
import toothpick.Scope

class ApplicantApplication : HHApp(), Configuration.Provider, OAuthExceptionListener {

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialised before the secondary-process check, so it runs in every process
        // of the app. The rest of onCreate runs only in the main process.
        FirebaseApp.initializeApp(this)
        if (AppProcessUtils.isSecondaryProcess()) return
        // A ProcessPhoenix restart process skips all the setup below.
        if (!ProcessPhoenix.isPhoenixProcess(this)) {
            // These three run before DI.openAppScope, so they cannot use the app scope. Marking the
            // start here counts DI setup in the load-time metric.
            initRuStoreTransport()
            startLoadTimeMetrics()
            initLogging()

            DI.openAppScope(this)
            val appScope = DI.getAppScope()
            // Every call from here on reads from the app scope, so DI.openAppScope must come first.
            initPerformanceMetrics(appScope)
            initStartup()
            initPackageCodeCheck(appScope)
            initAntibot()
            initHpService(appScope)

            // Debug panel initialization
            DebugPanelFacade().api.initialize()
            // The ApplicationUiModule lifecycle callbacks are registered only in release builds.
            if (BuildInfo.isBuildType("release")) {
                registerActivityLifecycleCallbacks(ApplicationUiModule())
            }

            // The MapKit API key comes from a string resource and is set during application start.
            MapKitFactory.setApiKey(resources.getString(ServiceKeyStrings.MAPKIT_KEY_RESOURCE))
            val logger2 = LoggerFactory.tagged("ApplicantApplication")
            logger2.log("Application was created")
        }
    }

    override fun onOAuthException(exception: OAuthException) {
        // Nothing happens when getLaunchIntent returns null. Otherwise the main screen opens in a
        // fresh task with the back stack cleared and TOKEN_REVOKED set.
        HHApp.getLaunchIntent()?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.putExtra("TOKEN_REVOKED", true)
            HHApp.getInstance().startActivitySafe(it)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // A null base falls back to the application itself before it is wrapped with the saved
        // locale.
        super.attachBaseContext(LocaleContextUtils.wrapWithSavedLocale(base ?: this))
    }

    private fun initHpService(appScope: Scope) {
        // AnalyticsContext is static, so it is given the app scope's AnalyticsClient once, here.
        val analyticsClient = appScope.getInstance(AnalyticsClient::class.java)
        AnalyticsContext.setClient(analyticsClient)
    }

    private fun initAntibot() {
        AntibotFacade().api().initialize()
    }

    private fun startLoadTimeMetrics() {
        ApplicantLoadTimeMetrics.markAppCreateStart()
    }

    private fun initPackageCodeCheck(appScope: Scope) {
        val experimentsInteractor = appScope.getInstance(ExperimentsInteractor::class.java)
        // packageCodePath is this application's package file path. It is passed to Experiments
        // together with the scoped interactor.
        Experiments.install(packageCodePath, experimentsInteractor)
    }

    private fun initPerformanceMetrics(appScope: Scope) {
        // The metrics flag is read once at startup and passed to the load-time metrics as a plain
        // Boolean.
        val isMetricsEnabled = appScope.getInstance(MetricsConfig::class.java).isEnabled()
        val performanceRepository = appScope.getInstance(PerformanceMetricsRepository::class.java)
        val launchDataSource = appScope.getInstance(AppLaunchDataSource::class.java)
        ApplicantLoadTimeMetrics.setup(performanceRepository, launchDataSource, isMetricsEnabled)
    }

    private fun initLogging() {
        // Only release builds add a writer that uses the Sentry DSN from resources. The error
        // writer is set in every build type.
        if (BuildInfo.isBuildType("release")) {
            LoggerFactory.addWriter(ReleaseLogWriter(getString(ServiceKeyStrings.SENTRY_DSN)))
        }
        ErrorLogger.setWriter(ErrorLogWriter())
    }

    private fun initStartup() {
        StartupTasks(applicationContext).run()
    }

    private fun initRuStoreTransport() {
        RuStoreInitializer.initialize(this, getString(ServiceKeyStrings.RU_STORE_KEY))
    }

    override val workManagerConfiguration: Configuration
        get() = configureWorkManager(Configuration.Builder(), DI.getAppScope()).build()

    companion object
}
