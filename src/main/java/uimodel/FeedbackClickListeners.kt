package uimodel

import reviewmodel.InterviewToRateItem
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel

/**
 * The feedback and complaint dialog's buttons: review the employer, review the interviews, complain.
 */
class FeedbackClickListeners(
    val onEmployerClick: (EvaluationItemModel) -> Unit,
    val onInterviewClick: (List<InterviewToRateItem>) -> Unit,
    val onComplaintClick: () -> Unit,
)
