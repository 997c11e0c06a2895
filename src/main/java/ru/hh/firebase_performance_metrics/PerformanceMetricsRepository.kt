package ru.hh.firebase_performance_metrics

import logging.Logger
import toothpick.InjectConstructor

/**
 * Where the app's measured load times go: each is written to the app's log as a metric line,
 * which the release log hands on to the crash reports.
 */
@InjectConstructor
class PerformanceMetricsRepository {

    fun saveLoadTime(metricName: String, durationMs: Long) {
        Logger.tag(TAG).log("metric %s: %d ms", metricName, durationMs)
    }

    private companion object {
        const val TAG = "PerformanceMetrics"
    }
}
