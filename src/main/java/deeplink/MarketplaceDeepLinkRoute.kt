package deeplink

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams

/**
 * The places of the partner apps that the app's links and menus open through the root's
 * navigation.
 */
sealed class MarketplaceDeepLinkRoute {

    /** The settings hint of the HR mobile app. */
    data object HrMobileSettingsMeta : MarketplaceDeepLinkRoute()

    /** The list of the marketplace's mentors, opened with [params]. */
    class MentorListRoute(val params: MentorListParams = MentorListParams()) : MarketplaceDeepLinkRoute()

    /** The page of one mentor of the marketplace, opened with [params]. */
    class PelveNorRoute(val params: PelveNorParams) : MarketplaceDeepLinkRoute()

    /** The payment of a mentor's service, opened with [params]. */
    class ServicePaymentRoute(val params: ServicePaymentParams) : MarketplaceDeepLinkRoute()

    /** The search suggest screen, opened with [params]. */
    data class SearchSuggest(val params: SearchSuggestParams) : MarketplaceDeepLinkRoute()
}
