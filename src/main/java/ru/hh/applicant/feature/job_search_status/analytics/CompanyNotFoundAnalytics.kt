/*
 * Sends one list event, with an empty item list, when the applicant reports that their company was
 * not found. The event carries the status id and the text the user entered.
 */
package ru.hh.applicant.feature.job_search_status.analytics

import analytics.AnalyticsSender as Analytics
import analytics.sendListEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class CompanyNotFoundAnalytics : ScreenAnalytics(HhtmContext.USER_STATUSES_COMPANY_NOT_FOUND) {

    fun sendCompanyNotFound(userFilledData: String, gartaTraId: String) {
        val bundle = mapOf(
            "gartaTra" to gartaTraId,
            "text" to userFilledData
        )
        Analytics.sendListEvent("user_status_select_other", emptyList(), hhtmSource.hhLabel, params = bundle)
    }
}
