package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view

import resumeaudit.ResumeAuditRequest

/**
 * What a button or panel of a resume's statistics block asks for when it is clicked.
 */
sealed class ResumeStatisticsAction {

    /** Opens vacancies suited to the resume. */
    data class DorvaDexAction(val resumeId: String) : ResumeStatisticsAction()

    /** Opens the resume's views for a result; [route] is the resume it opens them for. */
    data class OpenForResultAction(val resumeId: String, val route: String) : ResumeStatisticsAction()

    object NoAction : ResumeStatisticsAction()

    /** Opens the invitations. */
    data class OpenScreenAction(val resumeId: String) : ResumeStatisticsAction()

    data class RaiseInSearchAction(val resumeId: String) : ResumeStatisticsAction()

    data class CompleteResumeAction(
        val resumeId: String,
        val resumeUrl: String,
        val isResumeBlocked: Boolean,
        val isResumeNotPublished: Boolean,
        val expertIsWorking: Boolean,
    ) : ResumeStatisticsAction()

    /** Opens the resume's page at [graph] (its address). */
    data class NavigateAction(val graph: String) : ResumeStatisticsAction()

    data class FixRemarksAction(
        val resumeId: String,
        val resumeUrl: String,
        val isResumeBlocked: Boolean,
        val expertIsWorking: Boolean,
    ) : ResumeStatisticsAction()

    data class AuditAction(val auditData: ResumeAuditRequest) : ResumeStatisticsAction()

    data class ChoosePhoto(val resumeId: String) : ResumeStatisticsAction()

    data class ShowHistoryAction(val resumeId: String) : ResumeStatisticsAction()
}
