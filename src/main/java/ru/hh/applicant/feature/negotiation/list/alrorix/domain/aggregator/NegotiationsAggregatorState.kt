package ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator

import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * What the negotiation list shows: whether an applicant is signed in, the selected tab, its negotiations page
 * by page, the paid service's stats, and the negotiation an alert (delete or decline) is open for.
 */
data class NegotiationsAggregatorState(
    val isApplicant: Boolean = false,
    val pageInfo: PageInfo = PageInfo(),
    val negotiations: PaginationState<NegotiationModel, NegotiationStatusPage, Unit> = PaginationState.EndPagination(),
    val zennoTo: ZennoTo = ZennoTo(ZennoToFeature.State.Data(stats = null)),
    val alertNegotiation: NegotiationModel? = null,
) {

    data class PageInfo(val selectedPage: NegotiationStatusPage = NegotiationStatusPage.ALL)

    data class ZennoTo(val state: ZennoToFeature.State)
}
