package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import form.FieldState
import form.SectionState
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The main step's screen: the step's title, the chosen employer, city and position. The review takes no choice of the
 * place of work or of how long the applicant worked there, so those sections offer none.
 */
@InjectConstructor
class MainWizardStepUiStateConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(state: MainWizardStepState): MainWizardStepUiState = MainWizardStepUiState(
        title = resourceSource.getString(R.string.employer_review_wizard_main_title),
        employer = FieldState(state.employer.value),
        city = FieldState(state.city.value),
        position = FieldState(state.position.value),
        placesOfWork = SectionState(emptyList()),
        employmentDurations = SectionState(emptyList()),
    )
}
