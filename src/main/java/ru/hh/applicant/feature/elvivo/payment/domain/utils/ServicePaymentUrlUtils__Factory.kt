/*
 * Toothpick factory that makes a new ServicePaymentUrlUtils on every request. It needs no
 * dependencies, and every annotation check returns false, so nothing is kept in a scope.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.utils

import toothpick.Factory
import toothpick.Scope

internal class ServicePaymentUrlUtils__Factory : Factory<ServicePaymentUrlUtils> {
    override fun createInstance(scope: Scope): ServicePaymentUrlUtils = ServicePaymentUrlUtils()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
