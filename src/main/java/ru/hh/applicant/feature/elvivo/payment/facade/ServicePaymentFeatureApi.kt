package ru.hh.applicant.feature.elvivo.payment.facade

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import java.net.URI
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.payment.deeplink.ServicePaymentDeepLinkParser
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.container.ServicePaymentContainerFragment
import ru.hh.shared.core.deeplinks.DeepLinkParser
import rx.event.PublishRelay
import toothpick.InjectConstructor

/**
 * What the paid services' payment offers the app: the parser of the payment pages' links, the
 * payment's screen for a service, and the payments finished on those pages in the web client. A payment page that the web client reaches
 * with an orderCode query parameter has made that order; its result goes to every observer.
 */
@InjectConstructor
class ServicePaymentFeatureApi(
    private val deepLinkParser: ServicePaymentDeepLinkParser,
) {
    private val paymentResults = PublishRelay<ServicePaymentResult>()

    fun paymentDeepLinkParser(): DeepLinkParser = deepLinkParser

    fun createPaymentFragment(params: ServicePaymentParams): Fragment = ServicePaymentContainerFragment.newInstance(params)

    fun handleUrl(url: String): ServicePaymentResult? {
        val uri = runCatching { URI.create(url) }.getOrNull() ?: return null
        val serviceId = deepLinkParser.findServiceId(uri) ?: return null
        val orderCode = uri.query
            ?.split('&')
            ?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == ORDER_CODE }
            ?.getOrNull(1)
            ?.takeIf { it.isNotBlank() }
            ?: return null
        return ServicePaymentResult(serviceId = serviceId, orderCode = orderCode)
            .also(paymentResults::emit)
    }

    fun observePaymentResults(): Observable<ServicePaymentResult> = paymentResults.asObservable()

    private companion object {
        const val ORDER_CODE = "orderCode"
    }
}
