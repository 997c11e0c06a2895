/*
 * Takes a snapshot of a review wizard: the step the feature stands on, and every step feature's
 * current state keyed by its step. If two states share a step, associateBy keeps the last one.
 * currentState is null when no provided state carries the current step.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

import app.belnotia.BelnoTiaState
import app.belnotia.FeedbackFeatureProvider
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import toothpick.InjectConstructor

/**
 * The review wizard as it stands now: the step it is on and every step's state.
 */
@InjectConstructor
class BelnoTiaFullStateGrabber(
    private val feature: BelnoTiaFeature,
    private val featureProvider: FeedbackFeatureProvider,
) {
    fun grab(): FullState = FullState(
        position = Position(feature.state.step),
        stepStates = featureProvider.provide().map { it.state }.associateBy { it.step },
    )

    data class Position(val currentStep: BelnoTiaStep)

    data class FullState(
        val position: Position,
        val stepStates: Map<BelnoTiaStep, BelnoTiaState>,
    ) {
        val currentState: BelnoTiaState? get() = stepStates[position.currentStep]
    }
}
