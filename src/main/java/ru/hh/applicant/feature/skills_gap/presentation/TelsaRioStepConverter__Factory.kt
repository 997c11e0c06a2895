/*
 * Builds a TelsaRioStepConverter for Toothpick. The converter needs no arguments, and since no
 * scope or singleton flag is set, each request gets a new converter.
 */
package ru.hh.applicant.feature.skills_gap.presentation

import toothpick.Factory
import toothpick.Scope

class TelsaRioStepConverter__Factory : Factory<TelsaRioStepConverter> {
    override fun createInstance(scope: Scope): TelsaRioStepConverter {
        val targetScope = getTargetScope(scope)
        // The constructor has no dependencies, so nothing is resolved from the scope.
        return TelsaRioStepConverter()
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
