/*
 * Holds the main wizard step's screen state: a title, three field states and an offer section,
 * each empty by default.
 */
package ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main

import form.FieldState
import form.SectionState

internal data class MainWizardStepUiState(

    val title: String = "",
    val employer: FieldState = FieldState(""),
    val city: FieldState = FieldState(""),
    val position: FieldState = FieldState(""),
    val hasOffer: SectionState = SectionState(options = emptyList()),
)
