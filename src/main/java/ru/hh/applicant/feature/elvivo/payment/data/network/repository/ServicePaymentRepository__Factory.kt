/*
 * A Toothpick factory that resolves the API builder and the payment params from the given scope
 * and builds a new repository on each request, since no scope or singleton flag is set.
 */
package ru.hh.applicant.feature.elvivo.payment.data.network.repository

import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

internal class ServicePaymentRepository__Factory : Factory<ServicePaymentRepository> {
    override fun createInstance(scope: Scope): ServicePaymentRepository {
        val targetScope = getTargetScope(scope)
        // Each new repository also creates its own API lazily, on its first call.
        return ServicePaymentRepository(targetScope.getInstance(NetworkApiBuilder::class.java), targetScope.getInstance(ServicePaymentParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
