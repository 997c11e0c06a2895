/*
 * Builds the negotiation feature's NegotiationApi for Toothpick from the NegotiationDeps,
 * repository and schedulers found in the given scope. The factory itself makes a fresh instance on
 * each call; the one shared instance, and with it one set of drafts and pending responses, comes
 * from NegotiationModule's singleton binding.
 */
package ru.hh.applicant.feature.negotiation.core.logic.facade

import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class NegotiationApi__Factory : Factory<NegotiationApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationApi =
        getTargetScope(scope).let { targetScope ->
            NegotiationApi(
                targetScope.getInstance(NegotiationDeps::class.java),
                targetScope.getInstance(NegotiationRepository::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
            )
        }

    override fun getTargetScope(scope: Scope) = scope
}
