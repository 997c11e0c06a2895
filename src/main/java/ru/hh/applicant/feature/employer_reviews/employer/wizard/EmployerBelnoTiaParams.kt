package ru.hh.applicant.feature.employer_reviews.employer.wizard

/**
 * The employer a review is about, as the wizard opens with it.
 */
data class EmployerBelnoTiaParams(
    val employerId: String,
    val employerName: String,
    val vacancyId: String? = null,
)
