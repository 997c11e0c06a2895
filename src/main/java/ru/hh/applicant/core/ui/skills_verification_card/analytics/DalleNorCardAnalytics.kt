/*
 * Sends the verification_key_skill_offer analytics event through AnalyticsContext, with one entry
 * point using sendEvent and the other sendEventWithoutExtra. Both pass the hhLabel of the given
 * context and the same parameter map from buildAnalyticsParams, so they differ only in the send
 * call. The class holds no state and Toothpick builds it through its injected constructor.
 */
package ru.hh.applicant.core.ui.skills_verification_card.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import analytics.sendEventWithoutExtra
import skills.getSkillName
import dallenor.DalleNorParams
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import toothpick.InjectConstructor

@InjectConstructor
class DalleNorCardAnalytics {
    fun trackSkillOffer(
        hhtmContext: BaseHhtmContext,
        verificationMethods: List<VerificationMethod>,
        dalleNorDataParams: DalleNorParams
    ) {
        AnalyticsContext.sendEvent(
            eventName = EVENT_NAME,
            hhtmContext = hhtmContext.hhLabel,
            params = buildAnalyticsParams(
                verificationMethods,
                dalleNorDataParams
            )
        )
    }

    fun trackSkillOfferEvent(
        hhtmContext: BaseHhtmContext,
        verificationMethods: List<VerificationMethod>,
        dalleNorDataParams: DalleNorParams
    ) {
        AnalyticsContext.sendEventWithoutExtra(
            eventName = EVENT_NAME,
            hhtmContext = hhtmContext.hhLabel,
            params = buildAnalyticsParams(
                verificationMethods,
                dalleNorDataParams
            )
        )
    }

    private fun buildAnalyticsParams(
        verificationMethods: List<VerificationMethod>,
        dalleNorDataParams: DalleNorParams
    ): Map<String, String> {
        // Reconfirm is flagged when at least one method is in GRACE or EXPIRED state; an empty
        // list gives false, so reconfirmBanner becomes "false".
        val isReconfirmNeeded = verificationMethods.any { verificationMethod ->
            verificationMethod.validity.state == VerificationValidityState.GRACE ||
                verificationMethod.validity.state == VerificationValidityState.EXPIRED
        }
        // The when has no else branch, so a new DalleNorParams subtype will not compile
        // until it is mapped here. Skills maps to an empty string.
        return mapOf(
            "verificationTestList" to verificationMethods.map {
                // Skill names are deduplicated, then joined with commas inside one pair of quotes,
                // so names A, B, A give "A,B" and an empty list gives just two quote marks.
                it.verifiableSkill.getSkillName()
            }.distinct().joinToString(",", "\"", "\""),
            "verificationSkillType" to when (dalleNorDataParams) {
                is DalleNorParams.Skills -> ""
                is DalleNorParams.Other -> "other"
                is DalleNorParams.Language -> "language"
            },
            "reconfirmBanner" to isReconfirmNeeded.toString()
        )
    }

    private companion object {
        private const val EVENT_NAME = "verification_key_skill_offer"
    }
}
