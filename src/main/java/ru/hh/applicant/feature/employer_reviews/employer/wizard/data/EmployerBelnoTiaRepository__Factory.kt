/*
 * Builds EmployerBelnoTiaRepository for Toothpick from the NetworkApiBuilder found in the asking
 * scope. Every annotation check answers false, so the factory keeps no instance of its own.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.data

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class EmployerBelnoTiaRepository__Factory : Factory<EmployerBelnoTiaRepository> {
    override fun createInstance(scope: Scope): EmployerBelnoTiaRepository =
        EmployerBelnoTiaRepository(getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    /**
     * The target scope is the asking scope itself, so NetworkApiBuilder is resolved from it or its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
