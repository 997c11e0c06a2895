/*
 * Holds what the main wizard step shows: a title text, three single fields, and two sections of
 * options.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import form.FieldState
import form.SectionState

data class MainWizardStepUiState(
    val title: String,
    val employer: FieldState,
    val city: FieldState,
    val position: FieldState,
    val placesOfWork: SectionState,
    val employmentDurations: SectionState
)
