package tracking

import analytics.AnalyticsContext

/**
 * Sends [event] as a message of its own, apart from any screen's analytics.
 */
fun sendMessage(event: AnalyticsEvent) {
    AnalyticsContext.send(event)
}
