package strings

import ru.hh.android.R

/**
 * Texts of a paid service's payment methods: the price's label and a free promocode's text; and the
 * feedback and complaint dialog's buttons.
 */
object StringRes {
    val priceLabel: Int = R.string.service_payment_price_label
    val free: Int = R.string.service_payment_free
    val leave_feedback: Int = R.string.feedback_complaint_leave_feedback
    val leave_feedback_completed: Int = R.string.feedback_complaint_leave_feedback_completed
    val leave_feedback_have_draft: Int = R.string.feedback_complaint_leave_feedback_have_draft
    val interview_experience: Int = R.string.feedback_complaint_interview_experience
    val button_complaint: Int = R.string.feedback_complaint_button_complaint
    val button_self_complaint: Int = R.string.feedback_complaint_button_self_complaint
    val button_unavailable_action_additional_text: Int = R.string.feedback_complaint_button_unavailable
}
