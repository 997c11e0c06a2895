package ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model

/**
 * A review the user left of the company [employerName], where they worked as [position].
 */
data class MyCompanyReview(
    val id: String,
    val employerName: String,
    val position: String,
)
