package ru.hh.applicant.feature.resume.list.old.custom_view.resume_header

/**
 * What happened on a resume card's header in the old resume list: the card was tapped or shown, its
 * status was tapped, its renewal or promotion asked for, its update block shown.
 */
sealed class ResumeHeaderAction {

    data class ResumeClick(
        val resumeId: String,
        val resumeUrl: String = "",
        val isResumeBlocked: Boolean = false,
        val isResumeNotPublished: Boolean = false,
        val expertIsWorking: Boolean = false,
    ) : ResumeHeaderAction()

    data class ResumeStatusClick(val resumeId: String) : ResumeHeaderAction()

    data class RenewalClick(val resumeId: String, val isAutoUpdate: Boolean) : ResumeHeaderAction()

    data object PromoteClick : ResumeHeaderAction()

    data class UpdateBlockShown(val resumeId: String, val isAutoUpdate: Boolean) : ResumeHeaderAction()
}
