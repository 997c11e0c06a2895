package servicesnavigation

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams

/**
 * Destinations the applicant services hand to the root's navigation.
 */
internal sealed class SearchSuggestNavigationScreens {

    /**
     * A service's order, by the service and the order's code.
     */
    data class ServiceOrder(val params: ApplicantServiceOrderParams) : SearchSuggestNavigationScreens()
}
