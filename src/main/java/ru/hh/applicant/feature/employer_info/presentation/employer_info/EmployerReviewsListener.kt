package ru.hh.applicant.feature.employer_info.presentation.employer_info

import ru.hh.shared.core.model.feedback.employer.EmployerBenefitModel
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel

/** The taps on the employer page's reviews: a review at its [position], all of them, the benefits and the free widget. */
internal interface EmployerReviewsListener {
    fun onReviewClick(item: EmployerReviewItemModel, position: Int)
    fun onAllReviewsClick()
    fun onBenefitsClick(benefits: List<EmployerBenefitModel>)
    fun onFreeWidgetClick()
    fun onMoreReviewsClick()
}
