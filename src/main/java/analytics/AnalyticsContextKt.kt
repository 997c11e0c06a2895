package analytics

/**
 * Sends [eventName] from the screen labelled [hhtmContext] with [params] and the context's extra.
 */
fun AnalyticsContext.sendEvent(eventName: String, hhtmContext: String, params: Map<String, String> = emptyMap()) {
    send(eventName, hhtmContext, params, withExtra = true)
}

/**
 * Sends [eventName] from the screen labelled [hhtmContext] with [params] alone.
 */
fun AnalyticsContext.sendEventWithoutExtra(eventName: String, hhtmContext: String, params: Map<String, String> = emptyMap()) {
    send(eventName, hhtmContext, params, withExtra = false)
}

fun AnalyticsContext.send(eventName: String, hhLabel: String, diffTags: Map<String, String>) {
    sendEvent(eventName, hhLabel, diffTags)
}

fun AnalyticsContext.sendSimple(eventName: String, hhLabel: String, diffTags: Map<String, String>) {
    sendEventWithoutExtra(eventName, hhLabel, diffTags)
}
