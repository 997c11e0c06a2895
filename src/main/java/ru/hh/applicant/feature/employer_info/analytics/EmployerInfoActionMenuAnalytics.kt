/*
 * Reports a chosen employer menu action as one employer_menu_action event, sent straight through
 * AnalyticsContext under the employer hhtm label rather than through a screen analytics base
 * class.
 */
package ru.hh.applicant.feature.employer_info.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import toothpick.InjectConstructor
import analytics.AnalyticsContext
import analytics.sendEvent

@InjectConstructor
class EmployerInfoActionMenuAnalytics {

    /**
     * The item's analyticsLabel becomes the type param, and the employer id is passed unchanged.
     */
    fun logMenuAction(employerId: String, actionType: EmployerActionItem) {
        AnalyticsContext.sendEvent(
            eventName = "employer_menu_action",
            hhtmContext = HhtmContext.EMPLOYER.hhLabel,
            params = mapOf(
                "type" to actionType.analyticsLabel,
                "employerId" to employerId
            )
        )
    }
}
