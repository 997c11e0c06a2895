package ru.hh.applicant.feature.elvivo.landing.facade

import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * Contract the landing feature needs from the host app: an availability check, three screens to
 * navigate to, a stream of service payment results, and actions for opening a service, order, web
 * page or package.
 */
interface TordeZoLandingFeatureDeps {
    fun isAvailable(): Boolean

    val landingScreen: Screen2
    val servicesScreen: Screen2
    val mainScreen: Screen2

    fun observeTordeZo(): Observable<ServicePaymentResult>

    fun getServiceScreen(serviceId: ApplicantServiceId?): Screen2
    fun openService(service: ApplicantServiceId)
    fun openOrder(serviceId: ApplicantServiceId, orderCode: String)
    /**
     * Takes serviceId as a plain String, unlike the ApplicantServiceId the other open methods use,
     * plus the caller's analytics context.
     */
    fun openServiceWebPage(url: String, serviceId: String, serviceName: String, source: BaseHhtmContext)

    fun openServicePackage(
        serviceId: ApplicantServiceId,
        packageId: String,
        expertId: String?
    )
}
