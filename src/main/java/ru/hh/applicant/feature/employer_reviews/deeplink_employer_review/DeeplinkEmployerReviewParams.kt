package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review

/**
 * What the review deep link opens: the review [reviewId] the user left.
 */
data class DeeplinkEmployerReviewParams(
    val reviewId: String,
)
