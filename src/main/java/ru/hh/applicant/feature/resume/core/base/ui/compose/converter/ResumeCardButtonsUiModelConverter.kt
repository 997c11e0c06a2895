package ru.hh.applicant.feature.resume.core.base.ui.compose.converter

import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeActionButtons
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The buttons of a resume card: a blocked resume is corrected (or deleted when it is one of
 * several), an unpublished one published, one waiting for a manual renewal renewed, one whose
 * visibility or text holds it back changed, and otherwise the vacancies that match it are shown.
 */
@InjectConstructor
class ResumeCardButtonsUiModelConverter {

    fun convert(
        resumeId: String,
        similarVacanciesCount: Int,
        needsManualPublish: Boolean,
        tagsEmpty: Boolean,
        resumeStatus: ResumeStatus,
        onlyOneResume: Boolean,
        statistics: ResumeStatistics,
    ): ResumeActionButtons? = when {
        resumeStatus == ResumeStatus.BLOCKED -> if (onlyOneResume) {
            ResumeActionButtons.BlockedWithSingleResume.create(resumeId)
        } else {
            ResumeActionButtons.BlockedWithMultipleResumes.create(resumeId)
        }
        resumeStatus == ResumeStatus.NOT_PUBLISHED ->
            ResumeActionButtons.NotPublished.create(TextRes.fromRes(ResumeListStrings.buttonPublish), resumeId)
        needsManualPublish ->
            ResumeActionButtons.UpdateResume.create(TextRes.fromRes(ResumeListStrings.buttonUpdate), true, resumeId)
        statistics.recommendation == ResumeRecommendation.CHANGE_VISIBILITY ->
            ResumeActionButtons.ChangeVisibility.create(TextRes.fromRes(ResumeListStrings.buttonChangeVisibility), resumeId)
        statistics.recommendation == ResumeRecommendation.EDIT_RESUME ||
            statistics.recommendation == ResumeRecommendation.RESUME_AUDIT ->
            ResumeActionButtons.EditResumeOrAudit.create(TextRes.fromRes(ResumeListStrings.buttonEdit), resumeId)
        similarVacanciesCount > 0 -> ResumeActionButtons.DorvaDexOnly.create(
            TextRes.fromRes(ResumeListStrings.buttonSimilarVacancies, similarVacanciesCount.toString()),
            resumeId
        )
        else -> null
    }
}
