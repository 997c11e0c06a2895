/*
 * Hands out the AppMetrica tracker as an AnalyticsTracker, picking the real or stub implementation
 * from the configured API key on each get() call.
 */
package ru.hh.shared.core.analytics.appmetrica.di

import analyticsapi.AnalyticsTrackerConfig
import javax.inject.Provider
import tracking.AnalyticsTracker
import ru.hh.shared.core.analytics.appmetrica.AppMetricaAnalyticsTrackerImpl
import ru.hh.shared.core.analytics.appmetrica.AppMetricaTrackerStub
import toothpick.InjectConstructor

@InjectConstructor
class AppMetricaTrackerProvider(
    private val config: AnalyticsTrackerConfig,
    private val trackerProvider: Provider<AppMetricaAnalyticsTrackerImpl>,
    private val stubTrackerProvider: Provider<AppMetricaTrackerStub>,
) : Provider<AnalyticsTracker> {
    override fun get(): AnalyticsTracker {
        // isBlank treats an empty or whitespace-only key as missing, and only the chosen
        // provider's get() runs, so the other tracker is never built here.
        return if (config.apiKey.isBlank()) stubTrackerProvider.get() else trackerProvider.get()
    }
}
