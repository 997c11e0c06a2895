package analytics

/**
 * Sends analytics events: each event is named, carries the hhtm label of the screen it comes from
 * and its params. It hands them to [AnalyticsContext], which passes them to the client the app set.
 */
object AnalyticsSender {

    fun send(eventName: String, hhtmLabel: String, params: Map<String, String>) {
        AnalyticsContext.send(eventName, hhtmLabel, params, withExtra = true)
    }

    /**
     * Sends [event] under its name (a nameless one as the bare label of its screen), from its screen, with its params.
     */
    fun send(event: AnalyticsEvent) {
        AnalyticsContext.send(event.eventName ?: HHTM_LABEL, event.hhtmSource, event.params, withExtra = true)
    }

    private const val HHTM_LABEL = "hhtm_label"
}
