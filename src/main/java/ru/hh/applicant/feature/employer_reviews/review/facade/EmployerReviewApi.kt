package ru.hh.applicant.feature.employer_reviews.review.facade

import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.framework.navigation.Screen

/** Makes the screen of an employer review. */
class EmployerReviewApi {

    /** The screen of the review [item] of the employer [employerId], the [position]-th of its reviews list. */
    fun createReviewScreen(employerId: String, item: EmployerReviewItemModel, position: Int): Screen =
        EmployerReviewScreen(employerId, item, position)
}
