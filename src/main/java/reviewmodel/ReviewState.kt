package reviewmodel

import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.EmployerReviewStatus
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.InterviewReviewStatus

/**
 * What the applicant may still do about an employer: review it, review its interviews, complain.
 */
data class ReviewState(
    val employerReviewStatus: EmployerReviewStatus,
    val employerToRate: EvaluationItemModel?,
    val interviewReviewStatus: InterviewReviewStatus,
    val interviewsToRate: List<InterviewToRateItem>,
    val isComplaintAvailable: Boolean,
)
