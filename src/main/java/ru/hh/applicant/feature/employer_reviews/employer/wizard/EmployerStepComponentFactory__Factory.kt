/*
 * Toothpick factory for EmployerStepComponentFactory, passing it the Scope resolved from the
 * requesting scope; no annotation flag is set, so any scoping comes only from the binding.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard

import toothpick.Factory
import toothpick.Scope

class EmployerStepComponentFactory__Factory : Factory<EmployerStepComponentFactory> {
    override fun createInstance(scope: Scope): EmployerStepComponentFactory =
        EmployerStepComponentFactory(getTargetScope(scope).getInstance(Scope::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
