/*
 * Toothpick factory for ServicePaymentFeatureApi. The facade's module binds the API as a
 * singleton, so its scope keeps one API and with it one relay of payment results.
 */
package ru.hh.applicant.feature.elvivo.payment.facade

import ru.hh.applicant.feature.elvivo.payment.deeplink.ServicePaymentDeepLinkParser
import toothpick.Factory
import toothpick.Scope

class ServicePaymentFeatureApi__Factory : Factory<ServicePaymentFeatureApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ServicePaymentFeatureApi =
        ServicePaymentFeatureApi(getTargetScope(scope).getInstance(ServicePaymentDeepLinkParser::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
