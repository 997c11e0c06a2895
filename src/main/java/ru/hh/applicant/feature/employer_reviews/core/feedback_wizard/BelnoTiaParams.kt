package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

/**
 * What a review wizard opens with: the parameters of its kind of review (the employer's, for an
 * employer review).
 */
data class BelnoTiaParams<T>(
    val additionalParams: T,
    val mode: BelnoTiaMode = BelnoTiaMode.CreateFeedback,
    val entryPointScreenName: String = "",
)
