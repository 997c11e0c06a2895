package ru.hh.applicant.feature.negotiation.core.logic.facade

import toothpick.Factory
import toothpick.Scope

class NegotiationApi__Factory : Factory<NegotiationApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationApi =
        NegotiationApi(getTargetScope(scope).getInstance(NegotiationDeps::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
