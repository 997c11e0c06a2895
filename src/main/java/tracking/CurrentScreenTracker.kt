package tracking

import analytics.AnalyticsContext

/**
 * The screen that analytics events are reported from.
 */
object CurrentScreenTracker {

    /**
     * No screen is shown any more: later events carry no screen of their own.
     */
    fun clear() = AnalyticsContext.clearCurrentScreen()
}
