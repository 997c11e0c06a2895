package ru.hh.applicant.feature.feedback_complaint_dialog.domain.model

/**
 * Whether the applicant's interviews with the employer can still be reviewed.
 */
enum class InterviewReviewStatus {
    INTERVIEWS_CAN_BE_REVIEWED,
    ALL_INTERVIEWS_ALREADY_REVIEWED,
}
