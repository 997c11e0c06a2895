package analytics

/**
 * Reports [eventName] from the screen labelled [hhtmLabel], with [extra] as its params.
 */
fun AnalyticsSender.reportEvent(eventName: String, hhtmLabel: String, extra: Map<String, String> = emptyMap()) {
    send(eventName, hhtmLabel, extra)
}
