package deeplink

import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestParams

/**
 * The places of the partner apps that the app's links and menus open through the root's
 * navigation.
 */
sealed class MarketplaceDeepLinkRoute {

    /** The calendar of the HR mobile app. */
    data object HrMobileCalendar : MarketplaceDeepLinkRoute()

    /** The settings hint of the HR mobile app. */
    data object HrMobileSettingsMeta : MarketplaceDeepLinkRoute()

    /** The list of the marketplace's mentors, opened with [params]. */
    class MentorListRoute(val params: MentorListParams = MentorListParams()) : MarketplaceDeepLinkRoute()

    /** The search suggest screen, opened with [params]. */
    data class SearchSuggest(val params: SearchSuggestParams) : MarketplaceDeepLinkRoute()
}
