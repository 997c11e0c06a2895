/*
 * Toothpick factory for the internal analytics consumer. It looks up, in order, the wizard params,
 * the steps provider and the full state grabber in the requesting scope and passes them to the
 * constructor.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.analytics

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaFullStateGrabber
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerBelnoTiaParams
import toothpick.Factory
import toothpick.Scope

internal class EmployerBelnoTiaPrepareForAnalyticsConsumer__Factory : Factory<EmployerBelnoTiaPrepareForAnalyticsConsumer> {
    /**
     * Type arguments are erased, so the cast to BelnoTiaParams<EmployerBelnoTiaParams> checks only
     * the raw class. A params object carrying another payload passes here and fails only where the
     * consumer reads that payload as employer params.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EmployerBelnoTiaPrepareForAnalyticsConsumer {
        val targetScope = getTargetScope(scope)
        return EmployerBelnoTiaPrepareForAnalyticsConsumer(
            targetScope.getInstance(BelnoTiaParams::class.java) as BelnoTiaParams<EmployerBelnoTiaParams>,
            targetScope.getInstance(BelnoTiaStepsProvider::class.java),
            targetScope.getInstance(BelnoTiaFullStateGrabber::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
