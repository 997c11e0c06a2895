package experimentanalytics

/**
 * Whether experiment checks are reported, and where each report goes.
 */
interface ExperimentAnalyticsSettings {
    fun isEnabled(): Boolean
    fun logEvent(name: String, params: Map<String, Any>)
}
