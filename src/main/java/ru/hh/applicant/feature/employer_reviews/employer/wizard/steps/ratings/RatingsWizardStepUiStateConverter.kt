/*
 * Builds the ratings step's UI state from its MVI state: a title, then one RatingInputCell for
 * each rating item in state order, then a single SalaryInputCell last. Each rating's title string
 * comes from the resource id found under that rating's id in TITLES. The two callbacks pass to the
 * cells unchanged, so taps go straight back to the caller.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.cells.RatingInputCell
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.cells.SalaryInputCell
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The ratings step's screen: its title, a cell of each rating and the salary's cell.
 */
@InjectConstructor
class RatingsWizardStepUiStateConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * getValue throws NoSuchElementException when a rating id is not a key of TITLES, so every id
     * in the state's ratings must be in the map; the five ids of RatingsWizardStepState.RATED all
     * are. A blank salary "" becomes null, so the salary cell shows its hint instead of an empty
     * amount.
     */
    fun convert(
        state: RatingsWizardStepState,
        onUpdateRating: (String, Int) -> Unit,
        onUpdateSalary: (String?) -> Unit,
    ): RatingsWizardStepUiState = RatingsWizardStepUiState(
        title = resourceSource.getString(R.string.employer_review_wizard_ratings_title),
        cells = state.content.ratings.map { item ->
            RatingInputCell(item.id, resourceSource.getString(TITLES.getValue(item.id)), item.rating, onUpdateRating)
        } + SalaryInputCell(
            title = resourceSource.getString(R.string.employer_review_wizard_salary),
            salary = state.content.salary.ifEmpty { null },
            hint = resourceSource.getString(R.string.employer_review_wizard_salary_hint),
            onClick = onUpdateSalary,
        ),
    )

    private companion object {
        // Keys match RatingsWizardStepState.RATED; an id added there without a key here makes
        // convert throw.
        val TITLES = mapOf(
            "career_growth" to R.string.employer_review_wizard_rating_career_growth,
            "management" to R.string.employer_review_wizard_rating_management,
            "work_conditions" to R.string.employer_review_wizard_rating_work_conditions,
            "rest_recovery" to R.string.employer_review_wizard_rating_rest_recovery,
            "team" to R.string.employer_review_wizard_rating_team,
        )
    }
}
