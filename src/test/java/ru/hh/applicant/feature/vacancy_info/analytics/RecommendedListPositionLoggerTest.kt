/*
 * Checks RecommendedListPositionLogger, built on NorleTecAnalytics, with events caught by the
 * SentAnalytics rule.
 */
package ru.hh.applicant.feature.vacancy_info.analytics

import analytics.SentAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.request.RequestDataModel

class RecommendedListPositionLoggerTest {

    @get:Rule
    val sentAnalytics = SentAnalytics()

    private val sent get() = sentAnalytics.sent

    @Test
    fun `similar vacancies go out once each at their first position with the vacancy screen id, and a reset drops them`() {
        val params = VacancyParams(
            vacancyId = "v1",
            hhtmLabel = HhtmLabel.create(HhtmContext.VACANCY),
            requestDataModel = RequestDataModel.empty(),
        )
        val logger = RecommendedListPositionLogger(NorleTecAnalytics(params))

        // s1 takes position 0 and s2 position 1; the repeated s1 adds nothing.
        logger.logVacancyShown("s1", "r1", null)
        logger.logVacancyShown("s2", "r1", null)
        logger.logVacancyShown("s1", "r1", null)
        // Only the first send emits an event.
        logger.send()
        logger.send()
        logger.logVacancyShown("s3", "r2", null)
        // reset drops s3 unsent, so the final send emits nothing.
        logger.reset()
        logger.send()

        // One event in total, with items "s1,s2", positions "0,1" and requestIds "r1".
        assertEquals(1, sent.size)
        val event = sent.single()
        assertEquals("search_vacancy_positions", event["event"])
        assertEquals("s1,s2", event["items"])
        assertEquals("0,1", event["positions"])
        assertEquals("r1", event["requestIds"])
        assertEquals("v1", event["vacancyId"])
        assertEquals(HhtmContext.VACANCY.hhLabel, event["hhtmSource"])
    }
}
