package negotiationsdata

import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * The negotiations the list has loaded so far.
 */
data class NegotiationsData(
    val negotiations: List<NegotiationModel>,
)

/**
 * The loaded negotiations, or null while the first page is not loaded.
 */
fun PaginationState<NegotiationModel, NegotiationStatusPage, SearchStatus>.loadableValueOrNull(): NegotiationsData? =
    (this as? PaginationState.LoadableValue)?.let { NegotiationsData(it.items) }

/**
 * Whether the job search status loaded with the list leaves no need to ask the applicant to update it: they
 * search, actively or looking at offers.
 */
fun PaginationState<NegotiationModel, NegotiationStatusPage, SearchStatus>.isGartaTraForbidding(): Boolean =
    (this as? PaginationState.LoadableValue)?.extras.let { it == SearchStatus.ACTIVE_SEARCH || it == SearchStatus.LOOKING_FOR_OFFERS }
