package ru.hh.applicant.feature.employer_reviews.employer.wizard

import ru.hh.shared.core.model.region.Region

/**
 * The employer a review is about, as the wizard opens with it, and the position held there and its area when known
 * (an evaluation's).
 */
data class EmployerBelnoTiaParams(
    val employerId: String,
    val employerName: String,
    val vacancyId: String? = null,
    val position: String? = null,
    val area: Region? = null,
)
