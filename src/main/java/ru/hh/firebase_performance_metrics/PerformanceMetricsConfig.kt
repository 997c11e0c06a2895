package ru.hh.firebase_performance_metrics

/**
 * Whether the app's performance traces are reported.
 */
data class PerformanceMetricsConfig(val isEnabled: Boolean)
