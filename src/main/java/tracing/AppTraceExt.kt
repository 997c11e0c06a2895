package tracing

import logging.Logger
import metrics.AppTrace
import ru.hh.firebase_performance_metrics.PerformanceMetricsConfig

/**
 * Stops the trace and, when the metrics are on, reports how long it took.
 */
fun AppTrace.stopTrace(config: PerformanceMetricsConfig) {
    val durationMs = stop() ?: return
    if (config.isEnabled) {
        Logger.tag("AppTrace").info("$name: $durationMs ms")
    }
}
