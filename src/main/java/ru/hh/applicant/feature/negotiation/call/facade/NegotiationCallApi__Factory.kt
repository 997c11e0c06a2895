package ru.hh.applicant.feature.negotiation.call.facade

import toothpick.Factory
import toothpick.Scope

class NegotiationCallApi__Factory : Factory<NegotiationCallApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationCallApi =
        NegotiationCallApi(getTargetScope(scope).getInstance(NegotiationCallCreatedNotifier::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
