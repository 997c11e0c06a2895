package ru.hh.android._mediator.negotiation

import toothpick.Factory
import toothpick.Scope

class NegotiationDepsImpl__Factory : Factory<NegotiationDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationDepsImpl = NegotiationDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
