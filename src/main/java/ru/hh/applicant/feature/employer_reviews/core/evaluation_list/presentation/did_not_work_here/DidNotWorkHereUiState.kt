package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here

import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

/**
 * What the "did not work here" sheet shows: the employer's logo over the question and the position.
 */
data class DidNotWorkHereUiState(
    val titleSpec: TitleSpec,
    val logoUrl: String?,
)
