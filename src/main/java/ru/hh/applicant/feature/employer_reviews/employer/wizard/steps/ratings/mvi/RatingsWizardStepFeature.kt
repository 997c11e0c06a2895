/*
 * MVICore feature for the ratings step. The actor passes each wish through unchanged as the
 * effect, and the reducer updates state from it. The news publisher turns only WizardStep wishes
 * into News.WizardStep, so the wizard's StepNews reaches subscribers without touching state.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import mvi.StepNews
import toothpick.InjectConstructor

/**
 * The ratings step's state: a rating sets its item's stars, the salary its text; what the wizard
 * tells the step comes back as news.
 */
@InjectConstructor
class RatingsWizardStepFeature : ActorReducerFeature<RatingsWizardStepFeature.Wish, RatingsWizardStepFeature.Wish, RatingsWizardStepState, RatingsWizardStepFeature.News>(
    initialState = RatingsWizardStepState(),
    actor = { _, wish -> Observable.just(wish) },
    reducer = { state, wish ->
        when (wish) {
            is Wish.UpdateRating -> state.copy(
                content = state.content.copy(
                    ratings = state.content.ratings.map { if (it.id == wish.id) it.copy(rating = wish.rating) else it }
                )
            )
            is Wish.UpdateSalary -> state.copy(content = state.content.copy(salary = wish.value))
            is Wish.WizardStep -> state
        }
    },
    newsPublisher = { wish, _, _ -> (wish as? Wish.WizardStep)?.let { News.WizardStep(it.stepNews) } },
) {
    // Wishes double as effects, since the actor emits them as they are.
    sealed class Wish {
        /**
         * Sets the rating of each item whose id matches; an unknown id leaves every item
         * unchanged.
         */
        data class UpdateRating(val id: String, val rating: Int) : Wish()
        /**
         * Stored as given; an empty string means no salary is told.
         */
        data class UpdateSalary(val value: String) : Wish()
        /**
         * Leaves state unchanged and is only relayed as news.
         */
        data class WizardStep(val stepNews: StepNews) : Wish()
    }

    sealed class News {
        data class WizardStep(val stepNews: StepNews) : News()
    }
}
