package analytics

/**
 * An analytics event: the screen it comes from, its name when it has one, and its params.
 */
interface AnalyticsEvent {
    val hhtmSource: String
    val eventName: String? get() = null
    val params: Map<String, Any> get() = emptyMap()
}

/**
 * An event by name, with its params; the screen it comes from is the "hhtmSource" param.
 */
fun AnalyticsEvent(name: String, params: Map<String, String>): AnalyticsEvent = object : AnalyticsEvent {
    override val hhtmSource: String = params[HHTM_SOURCE].orEmpty()
    override val eventName: String = name
    override val params: Map<String, Any> = params
}

private const val HHTM_SOURCE = "hhtmSource"
