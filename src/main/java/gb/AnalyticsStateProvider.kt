package gb

import analytics.AnalyticsEvent

/**
 * Tells where its screen stands now, as an analytics event.
 */
interface AnalyticsStateProvider {
    val analyticsState: AnalyticsEvent
}
