/*
 * Makes a new NegotiationCloseManager on each call, since every flag is false; each manager owns
 * its own subject, so close() reaches only observers of that same instance.
 */
package ru.hh.applicant.feature.negotiation.result.domain.interactor

import toothpick.Factory
import toothpick.Scope

class NegotiationCloseManager__Factory : Factory<NegotiationCloseManager> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): NegotiationCloseManager = NegotiationCloseManager()

    override fun getTargetScope(scope: Scope) = scope
}
