/*
 * MVICore feature that only reduces and holds the interview wizard's main step. Each wish replaces
 * exactly one field of MainWizardStepState. There are no effects and no news (Unit).
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi

import com.badoo.mvicore.feature.ReducerFeature
import toothpick.InjectConstructor

/**
 * The main step's state: each wish sets one field.
 */
@InjectConstructor
class MainWizardStepFeature : ReducerFeature<MainWizardStepFeature.Wish, MainWizardStepState, Unit>(
    initialState = MainWizardStepState(),
    reducer = { state, wish ->
        when (wish) {
            is Wish.IdEntered -> state.copy(id = wish.id)
            is Wish.EmployerWish -> state.copy(employer = MainWizardStepState.Field(wish.id, wish.value))
            is Wish.CityWish -> state.copy(city = MainWizardStepState.Field(wish.id, wish.value))
            is Wish.PositionWish -> state.copy(position = MainWizardStepState.Field(wish.id, wish.value))
        }
    },
) {
    sealed class Wish {
        /**
         * Replaces the topic id as a whole, so each text change carries the full text.
         */
        data class IdEntered(val id: String) : Wish()
        /**
         * Sets id and shown value together; openWizard sends this with the employer from the
         * wizard params.
         */
        data class EmployerWish(val id: String, val value: String) : Wish()
        /**
         * CityWish and PositionWish set their own fields the same way.
         */
        data class CityWish(val id: String, val value: String) : Wish()
        data class PositionWish(val id: String, val value: String) : Wish()
    }
}
