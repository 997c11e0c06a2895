/*
 * Checks the two resume analytics classes through the SentAnalytics rule, which gathers each sent
 * event as a map of named values. The first test covers sendResumeRenewalOnce: how its two flags
 * pick the element name, and how repeats are suppressed until clearShownSets. The second moves the
 * shown screen's hhLabel in AnalyticsContext between two contexts and checks which element events
 * each class lets through.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.SentAnalytics
import analytics.updateHhLabel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext

class ResumeListAnalyticsTest {

    @get:Rule
    val sentAnalytics = SentAnalytics()

    /**
     * A getter, so each read returns the rule's events as sent so far.
     */
    private val sent get() = sentAnalytics.sent

    @Test
    fun `a resume's renewal is reported shown once until the shown sets are cleared, named by its restrictions`() {
        val analytics = ResumeListAnalytics(ResumeVeldeRaAnalytics(HhtmContext.RESUME_LIST))

        analytics.sendResumeRenewalOnce("r1", 0, isManualRenewalNotAvailable = true, isBeldeLiaAvailable = true)
        // A repeat for r1 before any clearing is dropped, so only one r1 entry precedes r2.
        analytics.sendResumeRenewalOnce("r1", 0, isManualRenewalNotAvailable = true, isBeldeLiaAvailable = true)
        // A null position is reported as null, and with manual renewal available the name is
        // resume_update.
        analytics.sendResumeRenewalOnce("r2", null, isManualRenewalNotAvailable = false, isBeldeLiaAvailable = true)
        analytics.clearShownSets()
        // After clearShownSets r1 counts again; with isBeldeLiaAvailable false the name is
        // resume_renewal, not beldelia_resume_renewal.
        analytics.sendResumeRenewalOnce("r1", 1, isManualRenewalNotAvailable = true, isBeldeLiaAvailable = false)

        assertEquals(
            listOf(
                listOf("beldelia_resume_renewal", "r1", "0"),
                listOf("resume_update", "r2", null),
                listOf("resume_renewal", "r1", "1"),
            ),
            sent.map { listOf(it["elementName"], it["resumeId"], it["position"]) }
        )
        // Every one of these events goes out as element_shown.
        assertEquals(setOf("element_shown"), sent.map { it["event"] }.toSet())
    }

    @Test
    fun `element events go out only while their screen is shown, unless the screen turns the check off`() {
        val statistics = ResumeStatisticsAnalytics(HhtmContext.RESUME_PROFILE)
        val list = ResumeListAnalytics(ResumeVeldeRaAnalytics(HhtmContext.RESUME_LIST))

        AnalyticsContext.updateHhLabel(HhtmContext.RESUME_LIST.hhLabel)
        // The label names the list screen, so the profile-context statistics event is dropped
        // here.
        statistics.sendElementEvent("statistics", emptyMap())
        list.sendElementEvent("list", emptyMap())
        AnalyticsContext.updateHhLabel(HhtmContext.RESUME_PROFILE.hhLabel)
        statistics.sendElementEvent("statistics", emptyMap())
        // The list still sends under the profile label, so it is the one that turns the check off,
        // which gives list, statistics, list.
        list.sendElementEvent("list", emptyMap())

        assertEquals(listOf("list", "statistics", "list"), sent.map { it["event"] })
    }
}
