package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import toothpick.Factory
import toothpick.Scope

class EmployerBelnoTiaApi__Factory : Factory<EmployerBelnoTiaApi> {
    override fun createInstance(scope: Scope): EmployerBelnoTiaApi {
        val targetScope = getTargetScope(scope)
        return EmployerBelnoTiaApi(
            feature = targetScope.getInstance(MainWizardStepFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
