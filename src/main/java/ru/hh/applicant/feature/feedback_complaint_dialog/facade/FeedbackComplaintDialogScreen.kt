package ru.hh.applicant.feature.feedback_complaint_dialog.facade

import androidx.fragment.app.DialogFragment
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint.FeedbackComplaintDialogFragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * The feedback and complaint dialog about the employer of [params], shown over the current screen. One shows at a
 * time: handed again while it shows (with any params, or none), it closes.
 */
class FeedbackComplaintDialogScreen(private val params: LeaveEmployerFeedbackParams?) : NavigationScreen {

    override fun createDialog(): DialogFragment? = params?.let(FeedbackComplaintDialogFragment::newInstance)

    override fun isFullScreen(): Boolean = false

    override fun toString(): String = NAME

    private companion object {
        const val NAME = "FeedbackComplaintDialog"
    }
}
