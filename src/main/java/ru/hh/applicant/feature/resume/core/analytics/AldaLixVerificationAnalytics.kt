/*
 * Builds analytics parameters from a skill verification offer event and sends them as click or
 * shown events. Shown events are sent at most once per verifiable type, tracked in a map that
 * resetShownTypes empties so they can be sent again.
 */
package ru.hh.applicant.feature.resume.core.analytics

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.sendShownEvent

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.skills_verification.VerifiableType

import dallenor.DalleNorEvent

import toothpick.InjectConstructor

@InjectConstructor
class AldaLixVerificationAnalytics {
    /**
     * Holds the types whose shown event was already sent; null is a valid key, so events without a
     * type are also sent only once.
     */
    private val shownTypes = mutableMapOf<VerifiableType?, Boolean>()

    fun logOfferShown(hhtmContext: BaseHhtmContext, event: DalleNorEvent) {
        AnalyticsContext.sendClickEvent("verification_key_skill_offer", hhtmContext.hhLabel, eventParams = buildAnalyticsParams(event))
    }

    fun logOfferShownOnce(hhtmContext: BaseHhtmContext, event: DalleNorEvent) {
        // Any stored value skips sending; only a missing key stores true and sends.
        shownTypes[event.type] ?: run {
            shownTypes[event.type] = true

            AnalyticsContext.sendShownEvent("verification_key_skill_offer", hhtmContext.hhLabel, eventParams = buildAnalyticsParams(event))
        }
    }

    fun resetShownTypes() = shownTypes.clear()

    private fun buildAnalyticsParams(event: DalleNorEvent) = mutableMapOf<String, String>().apply {
        // Quotes wrap the whole joined list, not each item: tests a and b give "a,b" in quotes,
        // and an empty list gives just the two quotes.
        put("verificationTestList", event.testList.joinToString(separator = ",", prefix = "\"", postfix = "\""))

        val verificationSkillType = when (event.type) {
            VerifiableType.SKILL -> "other"
            VerifiableType.LANG -> "language"
            // An event without a type is still sent, with an empty skill type.
            null -> ""
        }

        put("verificationSkillType", verificationSkillType)
        put("reconfirmBanner", event.reconfirmBanner.toString())
    }
}
