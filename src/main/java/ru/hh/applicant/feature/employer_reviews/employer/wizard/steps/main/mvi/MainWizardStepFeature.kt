/*
 * Holds the main step's choices as an MVICore feature: its actor passes each wish through
 * unchanged and its reducer applies it to the state. The start state comes from the params the
 * wizard was opened with. When those params are not employer params, every field starts empty.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.employer.wizard.EmployerBelnoTiaParams
import toothpick.InjectConstructor

/**
 * The main step's state, starting on the employer, position and area the wizard opened for: a choice sets its field;
 * a tap on a chosen value's chip takes the value off when it is still the one chosen.
 */
@InjectConstructor
class MainWizardStepFeature(
    params: BelnoTiaParams<*>,
) : ActorReducerFeature<MainWizardStepFeature.Wish, MainWizardStepFeature.Wish, MainWizardStepState, Unit>(
    initialState = (params.additionalParams as? EmployerBelnoTiaParams)
        ?.let {
            /**
             * For example, params with employer id "42", name "N", position "Driver" and no area
             * give employer Field("42", "N"), an empty city and position Field("", "Driver"),
             * whose id stays empty.
             */
            MainWizardStepState(
                employer = MainWizardStepState.Field(it.employerId, it.employerName),
                city = it.area?.let { area -> MainWizardStepState.Field(area.id, area.name) } ?: MainWizardStepState.Field(),
                position = MainWizardStepState.Field(value = it.position),
            )
        }
        ?: MainWizardStepState(),
    actor = { _, wish -> Observable.just(wish) },
    reducer = { state, wish ->
        when (wish) {
            is Wish.UpdateEmployer -> state.copy(employer = MainWizardStepState.Field(wish.id, wish.name))
            is Wish.UpdateCity -> state.copy(city = MainWizardStepState.Field(wish.id, wish.name))
            is Wish.UpdatePosition -> state.copy(position = MainWizardStepState.Field(wish.id, wish.value))
            is Wish.EmployerChipClick ->
                if (state.employer.id == wish.id) state.copy(employer = MainWizardStepState.Field()) else state
            is Wish.CityChipClick ->
                if (state.city.id == wish.id) state.copy(city = MainWizardStepState.Field()) else state
        }
    },
) {
    // Update wishes replace both the id and the shown value of their field. Chip clicks compare
    // ids: with employer id "42", a click for "42" empties the field and a click for "7" leaves
    // the state as it is. Because the reducer works by copy, fieldErrors stay untouched.
    sealed class Wish {
        data class UpdateEmployer(val id: String, val name: String) : Wish()
        data class UpdateCity(val id: String, val name: String) : Wish()
        data class UpdatePosition(val id: String, val value: String) : Wish()
        data class EmployerChipClick(val id: String) : Wish()
        data class CityChipClick(val id: String) : Wish()
    }
}
