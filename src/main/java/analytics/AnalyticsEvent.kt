package analytics

/**
 * An analytics event by name, with its params; the screen it comes from is the "hhtmSource" param.
 */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>,
)
