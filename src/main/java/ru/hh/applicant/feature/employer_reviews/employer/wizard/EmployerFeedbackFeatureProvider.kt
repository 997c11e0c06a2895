/*
 * Hands the wizard the employer review's two step features, main first and ratings second.
 * BelnoTiaStepsProvider maps this list to steps, so this order becomes the order of the steps.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard

import app.belnotia.BelnoTiaState
import app.belnotia.FeedbackFeatureProvider
import com.badoo.mvicore.feature.ActorReducerFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import toothpick.InjectConstructor

/**
 * The employer review's step features, in the steps' order.
 */
@InjectConstructor
class EmployerFeedbackFeatureProvider(
    private val mainFeature: MainWizardStepFeature,
    private val ratingsFeature: RatingsWizardStepFeature,
) : FeedbackFeatureProvider {

    /**
     * A new list is made on each call, and it holds the same injected feature instances every
     * time.
     */
    override fun provide(): List<ActorReducerFeature<*, *, out BelnoTiaState, *>> = listOf(mainFeature, ratingsFeature)
}
