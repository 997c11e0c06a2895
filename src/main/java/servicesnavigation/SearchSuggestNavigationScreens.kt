package servicesnavigation

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestParams

/**
 * Destinations the applicant services and the search suggest hand to the root's navigation.
 */
internal sealed class SearchSuggestNavigationScreens {

    /**
     * A service's order, by the service and the order's code.
     */
    data class ServiceOrder(val params: ApplicantServiceOrderParams) : SearchSuggestNavigationScreens()

    /**
     * The region suggest of a search.
     */
    data class RegionSelect(val params: RegionSuggestParams) : SearchSuggestNavigationScreens()
}
