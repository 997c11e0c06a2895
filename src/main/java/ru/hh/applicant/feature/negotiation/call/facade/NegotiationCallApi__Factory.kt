/*
 * Builds a NegotiationCallApi for Toothpick from three instances looked up in the given scope: the
 * call-created notifier, the negotiation repository and the app's call dependencies. All five
 * annotation checks return false, and the target scope is the one passed in.
 */
package ru.hh.applicant.feature.negotiation.call.facade

import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import toothpick.Factory
import toothpick.Scope

class NegotiationCallApi__Factory : Factory<NegotiationCallApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The lookups are in the constructor's parameter order.
     */
    override fun createInstance(scope: Scope): NegotiationCallApi = getTargetScope(scope).let { targetScope ->
        NegotiationCallApi(
            targetScope.getInstance(NegotiationCallCreatedNotifier::class.java),
            targetScope.getInstance(NegotiationRepository::class.java),
            targetScope.getInstance(NegotiationCallDependencies::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
