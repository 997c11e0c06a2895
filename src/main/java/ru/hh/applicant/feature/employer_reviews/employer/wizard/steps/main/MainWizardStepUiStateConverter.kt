package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main

import form.FieldState
import form.SectionState
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.main.mvi.MainWizardStepState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The main step's screen: the step's title, the chosen employer, city and position, and the
 * choices of the place of work and of how long the applicant worked there.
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
        placesOfWork = SectionState(
            listOf(R.string.employer_review_wizard_works_now, R.string.employer_review_wizard_worked_before)
                .map { resourceSource.getString(it) }
        ),
        employmentDurations = SectionState(
            listOf(
                R.string.employer_review_wizard_duration_less_year,
                R.string.employer_review_wizard_duration_years,
                R.string.employer_review_wizard_duration_more_years,
            ).map { resourceSource.getString(it) }
        ),
    )
}
