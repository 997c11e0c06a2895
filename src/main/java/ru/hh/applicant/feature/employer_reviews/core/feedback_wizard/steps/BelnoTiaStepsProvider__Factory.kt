/*
 * Toothpick factory that builds a BelnoTiaStepsProvider from the FeedbackFeatureProvider found in
 * the given scope. It resolves in that scope and reports no scope or singleton annotation, so each
 * call makes a new provider.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps

import app.belnotia.FeedbackFeatureProvider
import toothpick.Factory
import toothpick.Scope

class BelnoTiaStepsProvider__Factory : Factory<BelnoTiaStepsProvider> {
    override fun createInstance(scope: Scope): BelnoTiaStepsProvider =
        BelnoTiaStepsProvider(getTargetScope(scope).getInstance(FeedbackFeatureProvider::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
