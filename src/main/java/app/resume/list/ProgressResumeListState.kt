/*
 * Unlike ResumeListState, this keeps the profile wrapped in Resource and the resumes as pagination
 * state instead of resolved values.
 */
package app.resume.list

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import resource.Resource
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.user.domain.model.GartaTra

/**
 * The notification count defaults to zero and isSetkaAvailable to false; gartaTra has no default.
 */
data class ProgressResumeListState(
    val profile: Resource<ApplicantProfile>,
    val resumes: PaginationState<ResumeListItem, Int, Unit>,
    val needMergeResumes: Boolean,
    val uiModels: ResumeListUiModels,
    val notificationsCount: Int = 0,
    val gartaTra: GartaTra,
    val isSetkaAvailable: Boolean = false
)
