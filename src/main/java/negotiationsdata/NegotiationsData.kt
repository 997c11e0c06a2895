package negotiationsdata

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
fun PaginationState<NegotiationModel, NegotiationStatusPage, Unit>.loadableValueOrNull(): NegotiationsData? =
    (this as? PaginationState.LoadableValue)?.let { NegotiationsData(it.items) }
