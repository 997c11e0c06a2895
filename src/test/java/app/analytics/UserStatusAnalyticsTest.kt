/*
 * Checks the user status analytics through the SentAnalytics rule, which records each map handed
 * to the analytics client; each event is compared by its name, its source label and its own
 * fields.
 */
package app.analytics

import analytics.SentAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.analytics.CompanyNotFoundAnalytics

class UserStatusAnalyticsTest {

    @get:Rule
    val sentAnalytics = SentAnalytics()

    private val sent get() = sentAnalytics.sent

    @Test
    fun `the status screen's opening is reported as add or change by the statuses, and not at all from the auto context`() {
        // Nothing is sent from the AUTO context, so only the next two calls appear: null statuses
        // give "add" and a statuses object gives "change".
        UserStatusAnalytics.sendSelectOpen(HhtmContext.AUTO, null)
        UserStatusAnalytics.sendSelectOpen(HhtmContext.AUTHORIZATION, null)
        UserStatusAnalytics.sendSelectOpen(HhtmContext.AUTHORIZATION, UserStatuses())

        assertEquals(
            listOf(
                listOf("user_status_select_open", HhtmContext.AUTHORIZATION.hhLabel, "add"),
                listOf("user_status_select_open", HhtmContext.AUTHORIZATION.hhLabel, "change"),
            ),
            sent.map { listOf(it["event"], it["hhtmSource"], it["type"]) }
        )
    }

    @Test
    fun `a company not found sends the user's text and status from its screen`() {
        CompanyNotFoundAnalytics().sendCompanyNotFound("Acme", "has_job_offer")

        assertEquals(
            listOf(listOf("user_status_select_other", HhtmContext.USER_STATUSES_COMPANY_NOT_FOUND.hhLabel, "Acme", "has_job_offer")),
            sent.map { listOf(it["event"], it["hhtmSource"], it["text"], it["gartaTra"]) }
        )
    }
}
