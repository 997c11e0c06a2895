package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade

import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.presentation.DeeplinkEmployerReviewScreen
import ru.hh.shared.core.ui.framework.navigation.Screen

class DeeplinkEmployerReviewApi {

    /**
     * The review [reviewId] that the user left, as its deep link opens it.
     */
    fun screen(reviewId: String): Screen = DeeplinkEmployerReviewScreen(reviewId)
}
