package ru.hh.applicant.feature.employer_reviews.review.facade

/** The entry to an employer review's screen. */
class EmployerReviewFacade {

    fun getApi(): EmployerReviewApi = EmployerReviewApi()
}
