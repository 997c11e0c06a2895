package servicesdeps

import app.beldelia.model.BeldeLiaState
import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType

/**
 * What the applicant services feature asks of the app (the facade's deps): navigation to the
 * services' screens, the user, and the flags and streams the service list follows.
 */
interface TordeZoDeps {

    val isFeatureEnabled: Boolean

    val beldeLiaInfo: BeldeLiaState.Available?

    /** Whether the experts' marketplace is offered, standing for the experts' services in the list. */
    val isMarketplaceEnabled: Boolean

    fun openOrder(serviceId: ApplicantServiceId, orderCode: String)

    fun observeAuth(): Observable<Pair<Int, Any>>

    fun getCurrentUserId(): String?

    fun openWebUrl(url: String, customTitle: String?, requestCode: Int?)

    fun openMentorList()

    fun openLanding(serviceId: ApplicantServiceId)

    fun openNegotiationResults()

    fun openPayment(serviceId: ApplicantServiceId)

    fun observeAvailableVeldeRa(): Observable<List<BrileVoType>>

    /**
     * Each time the services list is to be loaded again: the applicant signs in or out, or HH PRO's info (which the
     * list adds) is loaded or changes.
     */
    fun observeRefresh(): Observable<Unit>

    /**
     * Each change of the applicant's resume list.
     */
    fun observeResumeListChanges(): Observable<Unit>

    fun isAuthorized(): Boolean

    fun observeBeldeLiaUpdates(): Observable<Unit>

    fun isBeldeLiaActive(): Boolean

    fun openAuthScreen()

    fun canCreateResume(): Boolean

    fun openBeldeLia()

    /**
     * Whether the expert resume opens as the service's web page rather than its in-app info.
     */
    fun isExpertResumeWebEnabled(): Boolean
}
