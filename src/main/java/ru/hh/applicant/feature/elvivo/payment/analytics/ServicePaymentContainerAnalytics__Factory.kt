/*
 * A Toothpick factory that resolves the payment params from the scope it is asked in and builds
 * new analytics on each request, since no scope or singleton flag is set.
 */
package ru.hh.applicant.feature.elvivo.payment.analytics

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import toothpick.Factory
import toothpick.Scope

class ServicePaymentContainerAnalytics__Factory : Factory<ServicePaymentContainerAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ServicePaymentContainerAnalytics =
        ServicePaymentContainerAnalytics(getTargetScope(scope).getInstance(ServicePaymentParams::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
