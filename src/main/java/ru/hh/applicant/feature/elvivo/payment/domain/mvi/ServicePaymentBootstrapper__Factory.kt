/*
 * Toothpick factory for ServicePaymentBootstrapper. Each call builds a new bootstrapper from the
 * payment's dependencies and the schedulers, both resolved from the scope it is given. Every
 * annotation check returns false, so no instance is cached.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ServicePaymentBootstrapper__Factory : Factory<ServicePaymentBootstrapper> {
    override fun createInstance(scope: Scope): ServicePaymentBootstrapper {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so their order must stay deps first, then schedulers, as
        // the bootstrapper's constructor expects.
        return ServicePaymentBootstrapper(targetScope.getInstance(ServicePaymentDeps::class.java), targetScope.getInstance(SchedulersProvider::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
