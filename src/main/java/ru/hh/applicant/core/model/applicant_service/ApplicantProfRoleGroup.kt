package ru.hh.applicant.core.model.applicant_service

/**
 * The group of professional roles an applicant's resumes fall into, as the paid services offer
 * tell them apart. The key names the group in card type labels ("marketplace_it").
 */
enum class ApplicantProfRoleGroup(val key: String) {
    IT("it"),
    SALES("sales"),
    FINANCE("finance"),
    UNKNOWN("unknown"),
}
