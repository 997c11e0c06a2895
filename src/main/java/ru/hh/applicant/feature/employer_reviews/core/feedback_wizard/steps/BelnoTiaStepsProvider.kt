package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps

import app.belnotia.FeedbackFeatureProvider
import app.belnotia.FeedbackStepsProvider
import toothpick.InjectConstructor

/**
 * The wizard's steps in their order: the step of each step feature's state.
 */
@InjectConstructor
class BelnoTiaStepsProvider(
    private val featureProvider: FeedbackFeatureProvider,
) : FeedbackStepsProvider {

    val steps: List<BelnoTiaStep>
        get() = featureProvider.provide().map { it.state.step }

    override fun provide(): List<BelnoTiaStep> = steps
}
