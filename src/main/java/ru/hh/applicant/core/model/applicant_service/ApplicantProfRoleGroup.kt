package ru.hh.applicant.core.model.applicant_service

/**
 * The group of professional roles an applicant's resumes fall into, as the paid services offer
 * tell them apart.
 */
enum class ApplicantProfRoleGroup {
    IT,
    SALES,
    FINANCE,
    UNKNOWN,
}
