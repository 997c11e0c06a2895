/*
 * Creates a NegotiationCallCreatedNotifier for Toothpick with no lookups, since its constructor
 * takes no arguments; each call gives a new instance, and the target scope is the one passed in.
 */
package ru.hh.applicant.feature.negotiation.call.facade

import toothpick.Factory
import toothpick.Scope

class NegotiationCallCreatedNotifier__Factory : Factory<NegotiationCallCreatedNotifier> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationCallCreatedNotifier = NegotiationCallCreatedNotifier()

    override fun getTargetScope(scope: Scope) = scope
}
