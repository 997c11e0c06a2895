package ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator

import app.career.CareerProfessionLinks
import resource.Resource
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.model.NegotiationModel
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * What the negotiation list shows: whether an applicant is signed in, the selected tab, its negotiations page
 * by page (with the applicant's job search status), the paid service's stats, the negotiation an alert (delete
 * or decline) is open for, the career links and the accepted offer of the applicant, and whether the "respond
 * more" banner shows.
 */
data class NegotiationsAggregatorState(
    val isApplicant: Boolean = false,
    val pageInfo: PageInfo = PageInfo(),
    val negotiations: PaginationState<NegotiationModel, NegotiationStatusPage, SearchStatus> = PaginationState.EndPagination(),
    val zennoTo: ZennoTo = ZennoTo(ZennoToFeature.State.Data(stats = null)),
    val alertNegotiation: NegotiationModel? = null,
    val applicantInfo: ApplicantInfo = ApplicantInfo(),
    val responseMore: ResponseMore = ResponseMore(),
) {

    data class PageInfo(val selectedPage: NegotiationStatusPage = NegotiationStatusPage.ALL)

    data class ZennoTo(val state: ZennoToFeature.State)

    data class ApplicantInfo(
        val careerInfo: CareerInfo = CareerInfo(),
        val offerInfo: OfferInfo = OfferInfo(),
    )

    /** The career links (courses...) of the profession of the resume the applicant responds with. */
    data class CareerInfo(val professionLinks: Resource<CareerProfessionLinks> = Resource.Empty)

    /** The job search status says an offer is accepted, and its banner was not closed. */
    data class OfferInfo(val isOfferAccepted: Boolean = false, val isBannerClosed: Boolean = false)

    data class ResponseMore(val isBannerVisible: Boolean = false)
}
