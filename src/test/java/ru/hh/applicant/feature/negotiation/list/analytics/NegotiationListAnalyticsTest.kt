/*
 * Checks the analytics events the negotiation list sends, as recorded by the SentAnalytics rule,
 * comparing each event's name, screen type, topic id and topic source.
 */
package ru.hh.applicant.feature.negotiation.list.analytics

import analytics.SentAnalytics
import negotiation.NegotiationTopicParams
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.hh.applicant.core.model.negotiation.NegotiationSource
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage

class NegotiationListAnalyticsTest {

    @get:Rule
    val sentAnalytics = SentAnalytics()

    @Test
    fun `list events name the tab and the response's source when known, a banner's dismissal goes out once, none while banners are off`() {
        val analytics = NegotiationListAnalytics(NegotiationStatusPage.ALL)
        val params = NegotiationTopicParams(vacancyId = "v1", negotiationTopicId = "n1")

        analytics.trackChatOpen(params, NegotiationSource.INVITATION)
        analytics.setScreenName("Invitations")
        analytics.trackChatOpen(params, null)
        analytics.dismissVacancyStatisticsBanner()
        analytics.dismissVacancyStatisticsBanner()
        analytics.setBannersEnabled(false)
        analytics.dismissBeldeliaVacancyStatisticsBanner()

        // The screen type follows the last setScreenName: "all" from the constructor's page, then
        // "invitations" after "Invitations". The second dismissal sends nothing, and neither does
        // the dismissal made after setBannersEnabled(false).
        assertEquals(
            listOf(
                listOf("chat_open", "all", "n1", "invitation"),
                listOf("chat_open", "invitations", "n1", null),
                listOf("vacancy_statistics_banner", "invitations", null, null),
            ),
            sentAnalytics.sent.map { listOf(it["event"], it["screenType"], it["negotiationTopicId"], it["negotiationTopicSource"]) },
        )
    }
}
