/*
 * Maps the main step's MVI state to its UI state: the topic id becomes the title, and each field
 * keeps only its shown value, without its id.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main

import form.FieldState
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepState
import toothpick.InjectConstructor

@InjectConstructor
internal class MainWizardStepUiStateConverter {

    /**
     * A null value stays null in its FieldState; because ids are dropped, two fields with equal
     * values look the same here.
     */
    fun toUiState(state: MainWizardStepState): MainWizardStepUiState = MainWizardStepUiState(
        title = state.id,
        employer = FieldState(state.employer.value),
        city = FieldState(state.city.value),
        position = FieldState(state.position.value),
    )
}
