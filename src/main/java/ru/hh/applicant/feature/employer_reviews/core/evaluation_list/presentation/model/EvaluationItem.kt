package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * One employer card of the evaluation list: the employer, the position held there (with its area),
 * and the two rate buttons.
 */
data class EvaluationItem(
    val employerId: String,
    val employerName: String,
    val position: String?,
    val logoUrl: String?,
    val hasDraftReview: Boolean,
    val isEmployerMapped: Boolean,
    val rateUpButton: ButtonSpec.State,
    val rateDownButton: ButtonSpec.State,
)
