package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.common.state_item

/**
 * One rating of a review: what is rated ([id]) and its stars, 0 while it is not rated.
 */
data class RatingItem(
    val id: String,
    val rating: Int = 0,
)
