package ru.hh.applicant.core.feedback.employer.reviews.presentation.cells

import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel

/** Takes a tap on a review's card. */
fun interface RateCardClickListener {
    fun onRateCardClick(item: EmployerReviewItemModel)
}
