package ru.hh.android.feature.root

import ru.hh.android.feature.init.ApplicantInitializer
import ru.hh.android.feature.root.analytics.ApplicantRootAnalytics
import ru.hh.android.feature.root.splash.analytics.RootSplashScreenAnalytics
import ru.hh.firebase_performance_metrics.PerformanceMetricsRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What the root screen works with: its router and the messages it shows, one per app, the start's
 * initializer and splash delay, the performance metrics, and its analytics.
 */
class RootFeatureModule : Module() {
    init {
        bind<RootSmartRouter>().singleton()
        bind<ApplicantRootUiEventPublisher>().singleton()
        bind<ApplicantInitializer>().singleton()
        bind<SplashScreenTimeProvider>()
        bind<PerformanceMetricsRepository>().singleton()
        bind<ApplicantRootAnalytics>()
        bind<RootSplashScreenAnalytics>()
    }
}
