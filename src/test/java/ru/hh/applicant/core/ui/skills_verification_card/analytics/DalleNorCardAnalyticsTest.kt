/*
 * Records each payload that AnalyticsContext's client receives, then checks the offer fields that
 * DalleNorCardAnalytics builds from a list of verification methods. The first call passes three
 * methods with the Language parameter: two share the skill Kotlin, and one of those two is in
 * GRACE. The second call passes no methods with the Profile parameter. The two payloads are then
 * read back in the order they were sent.
 */
package ru.hh.applicant.core.ui.skills_verification_card.analytics

import analytics.AnalyticsClient
import analytics.AnalyticsContext
import ru.hh.shared.core.analytics.internal.AnalyticsLogger
import dallenor.DalleNorParams
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationValidity
import ru.hh.shared.core.model.skills_verification.VerificationValidityState

class DalleNorCardAnalyticsTest {

    /**
     * Holds one map per logged event, in send order, so the test can destructure the payloads
     * positionally.
     */
    private val sent = mutableListOf<Map<String, Any?>>()

    /**
     * JUnit builds a new instance for each test method, so each test installs its own recording
     * client and starts from an empty list.
     */
    init {
        AnalyticsContext.setClient(object : AnalyticsClient {
            override fun log(type: AnalyticsLogger.Type, data: Map<String, Any?>) {
                sent += data
            }
        })
    }

    /**
     * Builds a method named "Test <id>" whose skill is typed SKILL and whose validity has the
     * given state.
     */
    private fun method(id: Int, skill: String, state: VerificationValidityState) =
        VerificationMethod(id, "Test $id", VerifiableSkill(skill, VerifiableType.SKILL), VerificationValidity(state))

    @Test
    fun `the offer names each verified skill once and asks to reconfirm when a method runs out`() {
        val methods = listOf(
            method(1, "Kotlin", VerificationValidityState.EFFECTIVE),
            method(2, "Kotlin", VerificationValidityState.GRACE),
            method(3, "English", VerificationValidityState.EFFECTIVE),
        )

        DalleNorCardAnalytics().trackSkillOffer(HhtmContext.RESUME_PROFILE, methods, DalleNorParams.Language)
        DalleNorCardAnalytics().trackSkillOfferEvent(HhtmContext.RESUME_PROFILE, emptyList(), DalleNorParams.Profile)

        // List destructuring reads indices 0 and 1, so this throws if fewer than two events were
        // logged.
        val (offer, empty) = sent
        assertEquals("verification_key_skill_offer", offer["event"])
        // Kotlin appears once although two methods carry it, and the joined list is wrapped in
        // literal quotes.
        assertEquals("\"Kotlin,English\"", offer["verificationTestList"])
        assertEquals("language", offer["verificationSkillType"])
        // Expected "true" because method 2 is in GRACE, while the other two are EFFECTIVE.
        assertEquals("true", offer["reconfirmBanner"])
        // An empty method list still yields the pair of quotes; only the skill type and banner
        // show what the Profile parameter and the missing methods give.
        assertEquals("\"\"", empty["verificationTestList"])
        assertEquals("", empty["verificationSkillType"])
        assertEquals("false", empty["reconfirmBanner"])
    }
}
