/*
 * Tells Toothpick how to build NegotiationScreenApi. The target scope is the requesting scope
 * itself, and createInstance takes the NegotiationBottomSheetNavigator from it. Every flag is
 * false, so the class carries no scope, singleton or releasable marking.
 */
package ru.hh.applicant.feature.negotiation.screen.facade

import negotiation.NegotiationBottomSheetNavigator
import toothpick.Factory
import toothpick.Scope

class NegotiationScreenApi__Factory : Factory<NegotiationScreenApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationScreenApi =
        NegotiationScreenApi(getTargetScope(scope).getInstance(NegotiationBottomSheetNavigator::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
