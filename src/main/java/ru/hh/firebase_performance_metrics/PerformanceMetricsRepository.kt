package ru.hh.firebase_performance_metrics

import metrics.AppMetrics
import toothpick.InjectConstructor

/**
 * The app's performance metrics: whether they are reported, and the traces of this run.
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
}
