/*
 * Sends the user_activity_shown event with the shown activity value, tagged with the screen's own
 * hhtm label as its source.
 */
package analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Reports the applicant's activity as a screen shows it.
 */
class ActivityAnalytics(private val hhtmContext: BaseHhtmContext) {

    /**
     * withExtra also adds the label of the screen shown now as hhtmFrom, when one is set.
     */
    fun trackActivityValue(activityValue: Int) {
        AnalyticsContext.send(EVENT_NAME, hhtmContext.hhLabel, mapOf(ACTIVITY_VALUE to activityValue), withExtra = true)
    }

    private companion object {
        const val EVENT_NAME = "user_activity_shown"
        const val ACTIVITY_VALUE = "activity_value"
    }
}
