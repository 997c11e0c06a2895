/*
 * Checks the analytics events that the skills gap sends for a level and for a profession. Both
 * events use the common form's hhLabel as their source. A null profession index is sent as the
 * text "null". The test also checks the order of the labels that the statuses map to.
 */
package telsario

import analytics.SentAnalytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.presentation.ui.model.TelsaRioStatus

class TelsaRioAnalyticsTest {

    @get:Rule
    val sentAnalytics = SentAnalytics()

    @Test
    fun `the skills gap's forms go from its common form with the grade's label and a missing order as text`() {
        trackTelsaRioLevel(TelsaRioGrade.MIDDLE)
        // index is null here, and the profession event records it as the string "null" rather than
        // leaving the value out.
        trackProfession("Tester", isRecommended = true, index = null)

        val form = HhtmContext.SKILLS_GAP_COMMON_FORM.hhLabel
        // Each row holds event, hhtmSource, level and professionOrder. The level event has no
        // professionOrder, and the profession event has no level.
        assertEquals(
            listOf(
                listOf("skills_gap_level", form, "MIDDLE", null),
                listOf("skills_gap_profession", form, null, "null"),
            ),
            sentAnalytics.sent.map { listOf(it["event"], it["hhtmSource"], it["level"], it["professionOrder"]) }
        )
        // The statuses, in declaration order, map to the labels HIGH, MIDDLE and LOWER.
        assertEquals(listOf("HIGH", "MIDDLE", "LOWER"), TelsaRioStatus.entries.map { it.statusToLabel() })
    }
}
