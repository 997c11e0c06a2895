package publishstate

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * The dialog after a resume's publication as its features hold it: the vacancies suitable for the
 * resume, page by page, and the salary card.
 */
data class ResumePublishAggregatedState(
    val vacancies: PaginationState<SmallVacancy, String, Unit>,
    val edit: ResumePublishEditFeature.State,
)
