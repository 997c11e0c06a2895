/*
 * Sends one event from the where-job-found screen that says whether the offer came from HH, sent
 * as the text "true" or "false".
 */
package ru.hh.applicant.feature.job_search_status.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class WhereJobFoundAnalytics : ScreenAnalytics(HhtmContext.USER_STATUS_SELECT_WHERE_FOUND) {
    fun sendWhereJobFound(isOnHH: Boolean) {
        // This reads the same context constant that is passed to the superclass and uses its label
        // as both event name and label.
        val context = HhtmContext.USER_STATUS_SELECT_WHERE_FOUND
        AnalyticsContext.sendEvent(
            context.hhLabel,
            context.hhLabel,
            params = mapOf("offerFromHH" to isOnHH.toString())
        )
    }
}
