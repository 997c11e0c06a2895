/*
 * Toothpick factory that builds EmployerBelnoTiaApi with the FeatureFacadeScope from the
 * requesting scope; openWizard parents the wizard scope under that scope's name.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.Factory
import toothpick.Scope

class EmployerBelnoTiaApi__Factory : Factory<EmployerBelnoTiaApi> {
    override fun createInstance(scope: Scope): EmployerBelnoTiaApi {
        val targetScope = getTargetScope(scope)
        return EmployerBelnoTiaApi(
            facadeScope = targetScope.getInstance(FeatureFacadeScope::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
