/*
 * Sends one analytics event for each tap on the activity's event list.
 */
package ru.hh.applicant.feature.user_activity.analytics

import analytics.AnalyticsContext
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * Reports the taps on the activity's event list.
 */
@InjectConstructor
class UserActivityEventListAnalytics {

    /**
     * Sends the event under the main hhtm label with the given value under activity_value, so 15
     * goes as {activity_value=15}.
     */
    fun trackEventClick(userActivityValue: Int) {
        AnalyticsContext.send(EVENT_NAME, HhtmContext.MAIN.hhLabel, mapOf(ACTIVITY_VALUE to userActivityValue), withExtra = true)
    }

    private companion object {
        const val EVENT_NAME = "user_activity_event_click"
        const val ACTIVITY_VALUE = "activity_value"
    }
}
