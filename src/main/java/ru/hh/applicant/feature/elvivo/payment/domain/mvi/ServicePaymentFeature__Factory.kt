/*
 * Toothpick factory that builds a ServicePaymentFeature from its actor and bootstrapper, both
 * resolved from the given scope. Every annotation check returns false.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi


import toothpick.Factory
import toothpick.Scope

class ServicePaymentFeature__Factory : Factory<ServicePaymentFeature> {
    override fun createInstance(scope: Scope): ServicePaymentFeature {
        val targetScope = getTargetScope(scope)
        // Each call makes a new feature, so one feature per screen depends on the singleton
        // binding that the container fragment installs in its scope.
        return ServicePaymentFeature(targetScope.getInstance(ServicePaymentActor::class.java), targetScope.getInstance(ServicePaymentBootstrapper::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
