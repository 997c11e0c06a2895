/*
 * Builds BelnoTiaFeature for Toothpick from the steps provider, step feature provider, repository
 * and schedulers found in the requesting scope. No scope or singleton annotation is reported, so
 * each lookup that reaches this factory makes a separate feature with its own state. The grabber's
 * factory also asks for a BelnoTiaFeature, so the two share one only if a module binds that type
 * to a single instance.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature

import app.belnotia.FeedbackFeatureProvider
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaRepository
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class BelnoTiaFeature__Factory : Factory<BelnoTiaFeature> {
    override fun createInstance(scope: Scope): BelnoTiaFeature {
        val targetScope = getTargetScope(scope)
        return BelnoTiaFeature(
            stepsProvider = targetScope.getInstance(BelnoTiaStepsProvider::class.java),
            featureProvider = targetScope.getInstance(FeedbackFeatureProvider::class.java),
            repository = targetScope.getInstance(BelnoTiaRepository::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
