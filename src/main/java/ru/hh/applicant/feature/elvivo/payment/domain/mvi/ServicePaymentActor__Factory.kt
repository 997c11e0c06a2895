/*
 * Builds a ServicePaymentActor for Toothpick by pulling its five dependencies from the scope it is
 * given. Every annotation flag is false, so Toothpick treats the actor as unscoped and creates a
 * new instance on each request instead of caching one.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.elvivo.payment.data.network.repository.ServicePaymentRepository
import ru.hh.applicant.feature.elvivo.payment.domain.utils.ServicePaymentUrlUtils
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
internal class ServicePaymentActor__Factory : Factory<ServicePaymentActor> {
    override fun createInstance(scope: Scope): ServicePaymentActor {
        val targetScope = getTargetScope(scope)
        // Dependencies are resolved from the target scope in the exact order of the
        // ServicePaymentActor constructor's parameters, so that order must change whenever the
        // constructor does.
        return ServicePaymentActor(targetScope.getInstance(ServicePaymentDeps::class.java), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(ServicePaymentRepository::class.java), targetScope.getInstance(ServicePaymentUrlUtils::class.java), targetScope.getInstance(ServicePaymentParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Returns the requesting scope unchanged, so the actor's dependencies come from whichever
        // scope asks for it.
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        // Together with the flags below, this tells Toothpick that no scope, singleton or
        // releasable rule applies to the actor.
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
