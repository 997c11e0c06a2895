/*
 * View state of the ratings step: a title and cells, both empty by default.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import cells.base.BaseCell

data class RatingsWizardStepUiState(
    val title: String = "",
    val cells: List<BaseCell> = emptyList()
)
