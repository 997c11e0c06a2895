package ru.hh.firebase_performance_metrics

import logging.Logger
import metrics.AppMetrics
import toothpick.InjectConstructor

/**
 * The app's performance metrics: whether they are reported, the traces of this run, and where the
 * measured load times go (the app's log, as a metric line that the release log hands on to the
 * crash reports).
 */
@InjectConstructor
class PerformanceMetricsRepository {

    private val config = PerformanceMetricsConfig(isEnabled = true)

    fun getConfig(): PerformanceMetricsConfig = config

    /**
     * Forgets the traces measured before, when the root starts again.
     */
    fun reset() {
        AppMetrics.reset()
    }

    fun saveLoadTime(metricName: String, durationMs: Long) {
        Logger.tag(TAG).log("metric %s: %d ms", metricName, durationMs)
    }

    private companion object {
        const val TAG = "PerformanceMetrics"
    }
}
