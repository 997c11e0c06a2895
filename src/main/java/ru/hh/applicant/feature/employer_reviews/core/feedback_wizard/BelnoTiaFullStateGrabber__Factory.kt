/*
 * Builds BelnoTiaFullStateGrabber for Toothpick from the wizard feature and the step feature
 * provider, passed by position in constructor order. It reports no scope or singleton annotation,
 * so each lookup creates a grabber. The grabber reads state only when grab is called, not at
 * construction.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

import app.belnotia.FeedbackFeatureProvider
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import toothpick.Factory
import toothpick.Scope

internal class BelnoTiaFullStateGrabber__Factory : Factory<BelnoTiaFullStateGrabber> {
    override fun createInstance(scope: Scope): BelnoTiaFullStateGrabber {
        val targetScope = getTargetScope(scope)
        return BelnoTiaFullStateGrabber(
            targetScope.getInstance(BelnoTiaFeature::class.java),
            targetScope.getInstance(FeedbackFeatureProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
