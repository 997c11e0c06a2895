package ru.hh.shared.core.analytics.appsflyer.di

import app.analytics.appsflyer.AppsFlyerConfig
import javax.inject.Provider
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTracker
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.appsflyer.AppsFlyerAnalyticsTrackerStub
import toothpick.InjectConstructor

@InjectConstructor
class AppsFlyerTrackerProvider(
    private val config: AppsFlyerConfig,
    private val trackerProvider: Provider<AppsFlyerAnalyticsTrackerImpl>,
    private val stubTrackerProvider: Provider<AppsFlyerAnalyticsTrackerStub>,
) : Provider<AppsFlyerAnalyticsTracker> {
    override fun get(): AppsFlyerAnalyticsTracker {
        // A blank dev key selects the stub, and only the chosen provider is asked for an instance.
        return if (config.appsFlyerDevKey.isBlank()) stubTrackerProvider.get() else trackerProvider.get()
    }
}
