/*
 * Toothpick factory that builds the main step feature from the BelnoTiaParams in the requesting
 * scope. The feature is a singleton only because the wizard module binds it as one, which keeps a
 * single state per review.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import toothpick.Factory
import toothpick.Scope

class MainWizardStepFeature__Factory : Factory<MainWizardStepFeature> {
    override fun createInstance(scope: Scope): MainWizardStepFeature {
        val targetScope = getTargetScope(scope)
        return MainWizardStepFeature(targetScope.getInstance(BelnoTiaParams::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
