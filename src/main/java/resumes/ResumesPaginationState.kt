package resumes

import resource.Resource
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.toLce

/**
 * The loaded page of resumes, or null while none is loaded or after a failed load.
 */
fun PaginationState<ResumeListItem, *, *>.dataOrNull(): PaginationState.LoadableValue<ResumeListItem, *, *>? =
    this as? PaginationState.LoadableValue<ResumeListItem, *, *>

/**
 * The load's state: its error is that of a load that gave no resumes.
 */
fun PaginationState<ResumeListItem, *, *>.requestState(): Resource<List<ResumeListItem>> = toLce()
