package analytics

/**
 * Sends analytics events: each event is named, carries the hhtm label of the screen it comes from
 * and its params. It hands them to [AnalyticsContext], which passes them to the client the app set.
 */
object AnalyticsSender {

    fun send(eventName: String, hhtmLabel: String, params: Map<String, String>) {
        AnalyticsContext.send(eventName, hhtmLabel, params, withExtra = true)
    }
}
