/*
 * Toothpick factory for the result publisher, which needs nothing from the scope and creates a new
 * publisher on every call.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade

import toothpick.Factory
import toothpick.Scope

class SubpositionSelectResultPublisher__Factory : Factory<SubpositionSelectResultPublisher> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): SubpositionSelectResultPublisher =
        SubpositionSelectResultPublisher()

    /**
     * Returns the given scope unchanged, because no scope annotation sends creation elsewhere.
     */
    override fun getTargetScope(scope: Scope) = scope
}
