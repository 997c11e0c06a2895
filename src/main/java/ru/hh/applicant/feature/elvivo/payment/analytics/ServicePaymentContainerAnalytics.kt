package ru.hh.applicant.feature.elvivo.payment.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The payment's screen as the analytics see it: shown for a service, with the link's utm marks.
 */
@InjectConstructor
class ServicePaymentContainerAnalytics(
    private val params: ServicePaymentParams,
) : ScreenAnalytics(HhtmContext.SERVICE_PAYMENT_COMMIT) {

    override fun getAnalyticsParams(): Map<String, String> = params.utm + ("serviceId" to params.serviceId.apiId)
}
