/*
 * Toothpick factory for the promocode alert's analytics. createInstance takes the payment params
 * from the scope and builds the analytics with them. No annotation flag is set, and the target
 * scope is the one passed in.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert.analytics

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import toothpick.Factory
import toothpick.Scope

class PromocodeAlertAnalytics__Factory : Factory<PromocodeAlertAnalytics> {
    override fun createInstance(scope: Scope): PromocodeAlertAnalytics {
        val targetScope = getTargetScope(scope)
        return PromocodeAlertAnalytics(targetScope.getInstance(ServicePaymentParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
