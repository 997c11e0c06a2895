/*
 * Toothpick factory for RatingsWizardStepFeature. The feature takes no dependencies, so
 * createInstance builds it directly without the scope. Every flag is false, so the factory keeps
 * no instance itself.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi

import toothpick.Factory
import toothpick.Scope

class RatingsWizardStepFeature__Factory : Factory<RatingsWizardStepFeature> {
    /**
     * Each call starts a fresh feature in its initial state with all ratings at 0.
     */
    override fun createInstance(scope: Scope): RatingsWizardStepFeature = RatingsWizardStepFeature()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
