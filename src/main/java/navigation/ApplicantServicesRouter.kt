package navigation

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * Where the applicant services' banner leads: the app implements it over its navigation.
 */
interface ApplicantServicesRouter {

    /**
     * Clears the way for a service's screen: the sheet that shows the banner is closed.
     */
    fun prepareServiceNavigation()

    fun openServiceListScreen()

    fun openServiceDetails(serviceId: ApplicantServiceId)

    fun openWebView(url: String, title: String)
}
