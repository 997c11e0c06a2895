package ru.hh.applicant.core.model.feedback.employer

/**
 * An employer the applicant can rate.
 */
data class EvaluationItemModel(
    val employerId: String,
    val employerName: String,
    val hasDraftReview: Boolean,
)
