package navigation

import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * Where the applicant services' banner and list lead: the app implements it over its navigation.
 */
interface ApplicantServicesRouter {

    /**
     * Clears the way for a service's screen: the sheet that shows the banner is closed.
     */
    fun prepareServiceNavigation()

    fun openServiceListScreen()

    fun openServiceDetails(serviceId: ApplicantServiceId)

    fun openWebView(url: String, title: String)

    fun openUrl(url: String)

    fun openBeldeLia()

    fun openMarketplace()

    /** The service's own screen of [screenType]. */
    fun openServiceScreen(serviceId: ApplicantServiceId, screenType: String)

    /** The screen of [screenType] on the [fallbackPage] address, for a service the app has no screen of. */
    fun openServiceScreen(fallbackPage: String, screenType: String)

    /** The bought service's order [orderCode]; without one, the service's landing, where it is ordered. */
    fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String? = null)

    /** The services list gives way to the sign-in, whose result [observeAuthResult] brings. */
    fun closeScreen()

    fun observeAuthResult(): Observable<Pair<Int, Any>>
}
