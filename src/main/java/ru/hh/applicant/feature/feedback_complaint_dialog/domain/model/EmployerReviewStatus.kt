package ru.hh.applicant.feature.feedback_complaint_dialog.domain.model

/**
 * Whether the applicant can review the employer.
 */
enum class EmployerReviewStatus {
    EMPLOYER_CAN_BE_REVIEWED,
    EMPLOYER_ALREADY_REVIEWED,
    EMPLOYER_CANNOT_BE_REVIEWED,
}
