package analytics

/**
 * Reports [eventName] from the screen labelled [hhtmLabel], with [extra] as its params.
 */
fun AnalyticsSender.reportEvent(eventName: String, hhtmLabel: String, extra: Map<String, String> = emptyMap()) {
    send(eventName, hhtmLabel, extra)
}

/**
 * Sends the event [hhtmContext] from the screen labelled [hhtmSource] with [params].
 */
fun AnalyticsSender.sendEvent(hhtmContext: String, hhtmSource: String, params: Map<String, String> = emptyMap()) {
    send(hhtmContext, hhtmSource, params)
}

/**
 * Sends the event [eventId] about the list [items] (comma-joined as "items" when there are any)
 * from the screen labelled [hhtmSource].
 */
fun AnalyticsSender.sendListEvent(
    eventId: String,
    items: List<String>,
    hhtmSource: String,
    params: Map<String, String> = emptyMap(),
) {
    send(eventId, hhtmSource, if (items.isEmpty()) params else params + ("items" to items.joinToString(",")))
}
