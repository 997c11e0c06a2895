package analytics

import ru.hh.shared.core.analytics.internal.AnalyticsLogger

/**
 * Receives the events that [AnalyticsContext] sends: the event's data, with its name under "event".
 */
interface AnalyticsClient {

    fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>)
}
