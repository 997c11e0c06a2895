/*
 * Toothpick factory that builds an EmployerFeedbackFeatureProvider from the scope it is asked in:
 * it looks up the main and ratings step features there and passes them to the constructor by name.
 * Every annotation flag is false, so Toothpick makes a new provider on each request unless the
 * binding itself is a singleton, as the wizard's module makes it.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard

import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import toothpick.Factory
import toothpick.Scope

class EmployerFeedbackFeatureProvider__Factory : Factory<EmployerFeedbackFeatureProvider> {
    override fun createInstance(scope: Scope): EmployerFeedbackFeatureProvider {
        val targetScope = getTargetScope(scope)
        return EmployerFeedbackFeatureProvider(
            mainFeature = targetScope.getInstance(MainWizardStepFeature::class.java),
            ratingsFeature = targetScope.getInstance(RatingsWizardStepFeature::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
