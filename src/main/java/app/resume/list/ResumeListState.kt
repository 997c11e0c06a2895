package app.resume.list

import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.user.domain.model.GartaTra

/**
 * The profile and resume list are already resolved. The notification count defaults to zero, and
 * gartaTra must be passed.
 */
data class ResumeListState(
    val profile: ApplicantProfile,
    val resumes: List<ResumeListItem>,
    val needMergeResumes: Boolean,
    val uiModels: ResumeListUiModels,
    val notificationsCount: Int = 0,
    val isSetkaAvailable: Boolean = false,
    val gartaTra: GartaTra,
)
