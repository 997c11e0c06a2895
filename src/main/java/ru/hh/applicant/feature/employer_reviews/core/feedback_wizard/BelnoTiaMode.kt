package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

import ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model.MyCompanyReview

/**
 * Whether a review wizard writes a new review or corrects the user's [feedback].
 */
sealed interface BelnoTiaMode {
    data object CreateFeedback : BelnoTiaMode

    data class EditFeedback(val feedback: MyCompanyReview) : BelnoTiaMode
}
