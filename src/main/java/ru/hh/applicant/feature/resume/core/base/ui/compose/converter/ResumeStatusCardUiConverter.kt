/*
 * Builds the list of notes under a resume card. The status note comes first, taken from the
 * server's recommendation when the resume is published, followed by a phone verification note when
 * the phone isn't verified. An empty list becomes null.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.converter

import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardModel
import toothpick.InjectConstructor

/**
 * The notes under a resume card: why employers don't see it (blocked, on moderation, not
 * published), the server's recommendation for a published one, and the phone still to confirm.
 * None gives null.
 */
@InjectConstructor
class ResumeStatusCardUiConverter {

    /**
     * Both when expressions are exhaustive over their enums, so a new status or recommendation
     * won't compile until it is handled here. For example, PUBLISHED with RESPOND and an
     * unverified phone gives [RespondRecommendation, VerifyPhone], and UNKNOWN with a verified
     * phone gives null.
     */
    fun convert(
        resumeId: String,
        resumeStatus: ResumeStatus,
        tagsEmpty: Boolean,
        statistics: ResumeStatistics,
        tordeZo: TordeZo?,
        isPhoneVerified: Boolean,
    ): List<ResumeCardModel>? = listOfNotNull(
        when (resumeStatus) {
            ResumeStatus.BLOCKED -> ResumeCardModel.Blocked()
            ResumeStatus.ON_MODERATION -> ResumeCardModel.OnModeration()
            ResumeStatus.NOT_PUBLISHED -> ResumeCardModel.NotPublished()
            ResumeStatus.PUBLISHED -> recommendation(statistics.recommendation)
            ResumeStatus.UNKNOWN -> null
        },
        ResumeCardModel.VerifyPhone(resumeId).takeUnless { isPhoneVerified },
    ).takeIf { it.isNotEmpty() }

    private fun recommendation(recommendation: ResumeRecommendation): ResumeCardModel? = when (recommendation) {
        ResumeRecommendation.RESPOND -> ResumeCardModel.RespondRecommendation()
        ResumeRecommendation.UPDATE_RESUME -> ResumeCardModel.RaiseInSearchRecommendation()
        ResumeRecommendation.CHANGE_VISIBILITY -> ResumeCardModel.ChangeVisibilityRecommendation()
        ResumeRecommendation.RESUME_AUDIT -> ResumeCardModel.AuditRecommendation()
        // These recommendations add no note, leaving only the phone note, if there is one.
        ResumeRecommendation.CORRECT_RESUME,
        ResumeRecommendation.EDIT_RESUME,
        ResumeRecommendation.UNKNOWN -> null
    }
}
