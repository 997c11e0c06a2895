/*
 * Turns the feature's Resource of ReviewState into the dialog's UiState. A success becomes a list
 * of up to three button cells: employer feedback, interview experience and complaint. A failure
 * becomes error parameters from the zero-state converter. Each button's visibility, enabled flag
 * and secondary text come from the review statuses and the draft flags. The click lambdas are not
 * built here: they come from the caller, and each button only calls the one it was given.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint.converter

import strings.StringRes
import reviewmodel.InterviewToRateItem
import reviewmodel.ReviewState
import uimodel.FeedbackClickListeners
import uimodel.UiState
import buttonstyles.complaintButtonStyle
import resource.Resource
import cells.base.BaseCell
import buttoncells.ButtonViewModel
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.EmployerReviewStatus
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.InterviewReviewStatus
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonParams
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.molecules.cells.VerticalPaddingType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_utils.zero_state.ZeroStateViewParamsConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class FeedbackComplaintUiConverter(
    private val params: LeaveEmployerFeedbackParams,
    private val resourceSource: ResourceSource,
    private val zeroStateViewParamsConverter: ZeroStateViewParamsConverter
) {

    /**
     * Loading and Empty map to the same UiState.Empty, so the screen cannot tell them apart.
     */
    fun convertState(state: Resource<ReviewState>, clickListener: FeedbackClickListeners) = when (state) {
        is Resource.Success -> UiState.Items(buildButtons(state.data, clickListener))
        is Resource.Failure -> UiState.Error(error = zeroStateViewParamsConverter.convert(state.exception))
        is Resource.Loading, is Resource.Empty -> UiState.Empty
    }

    private fun buildButtons(
        model: ReviewState,
        clickListener: FeedbackClickListeners
    ): List<BaseCell> {
        // The feedback button is hidden only for EMPLOYER_CANNOT_BE_REVIEWED; an already reviewed
        // employer still gets a button, shown disabled.
        val feedbackButton = createFeedbackButton(model, clickListener.onEmployerClick)
            .takeIf { model.employerReviewStatus != EmployerReviewStatus.EMPLOYER_CANNOT_BE_REVIEWED }
        // The interview button is kept only when interviews can be reviewed; every other status
        // drops it.
        val interviewButton = createInterviewButton(model, clickListener.onInterviewClick)
            .takeIf { model.interviewReviewStatus == InterviewReviewStatus.INTERVIEWS_CAN_BE_REVIEWED }
        // The complaint button is never dropped; when no complaint is allowed it is shown disabled
        // instead.
        val complaintButton = createComplaintButton(
            isComplaintAvailable = model.isComplaintAvailable,
            buttonClickListener = clickListener.onComplaintClick
        )

        // The order is fixed as feedback, interview, complaint, and listOfNotNull removes the
        // hidden ones.
        return listOfNotNull(feedbackButton, interviewButton, complaintButton)
    }

    private fun createComplaintButton(
        isComplaintAvailable: Boolean,
        buttonClickListener: () -> Unit
    ): BaseCell {
        // A null vacancyId selects the self-complaint title; any vacancy id selects the ordinary
        // complaint title.
        val title = when {
            params.vacancyId == null -> resourceSource.getString(StringRes.button_self_complaint)
            else -> resourceSource.getString(StringRes.button_complaint)
        }

        // The explanatory text appears only on an unavailable complaint; otherwise it is null.
        val additionalText = resourceSource.getString(StringRes.button_unavailable_action_additional_text).takeIf { !isComplaintAvailable }

        return ButtonViewModel(
            id = "COMPLAINT_BUTTON",
            params = ButtonParams(
                isEnabled = isComplaintAvailable,
                buttonStyle = ButtonStyle.complaintButtonStyle(),
                buttonText = title,
                optionalText = additionalText
            ),
            data = Unit,
            clickListener = { buttonClickListener() },
            margins = VerticalPaddingType.T0_B8
        )
    }

    private fun createFeedbackButton(
        model: ReviewState,
        buttonClickListener: (EvaluationItemModel) -> Unit
    ): BaseCell {
        // The already-reviewed status is checked before the draft flag, so a reviewed employer
        // with a draft shows the completed text; with neither, the text is an empty string, not
        // null.
        val optionalText = when {
            model.employerReviewStatus == EmployerReviewStatus.EMPLOYER_ALREADY_REVIEWED -> resourceSource.getString(StringRes.leave_feedback_completed)
            model.employerToRate?.hasDraftReview == true -> resourceSource.getString(StringRes.leave_feedback_have_draft)
            else -> ""
        }
        val title = resourceSource.getString(StringRes.leave_feedback)

        // Enabled only for EMPLOYER_CAN_BE_REVIEWED; a click with a null employerToRate does
        // nothing.
        return ButtonViewModel(
            id = "FEEDBACK_BUTTON",
            params = ButtonParams(
                isEnabled = model.employerReviewStatus == EmployerReviewStatus.EMPLOYER_CAN_BE_REVIEWED,
                buttonText = title,
                optionalText = optionalText
            ),
            data = Unit,
            clickListener = { model.employerToRate?.let { buttonClickListener(it) } },
            margins = VerticalPaddingType.T0_B8
        )
    }

    private fun createInterviewButton(
        model: ReviewState,
        buttonClickListener: (List<InterviewToRateItem>) -> Unit
    ): BaseCell {
        // The draft text applies only when there is exactly one interview and it has a draft; with
        // several interviews no draft is reported here.
        val optionalText = when {
            model.interviewsToRate.size == 1 && model.interviewsToRate.first().hasDraftReview -> resourceSource.getString(StringRes.leave_feedback_have_draft)
            model.interviewReviewStatus == InterviewReviewStatus.ALL_INTERVIEWS_ALREADY_REVIEWED -> resourceSource.getString(StringRes.leave_feedback_completed)
            else -> ""
        }
        val title = resourceSource.getString(StringRes.interview_experience)

        // The click passes the whole interview list, and the listener decides whether to rate one
        // interview directly or open the selection screen.
        return ButtonViewModel(
            id = "INTERVIEW_BUTTON",
            params = ButtonParams(
                isEnabled = model.interviewReviewStatus == InterviewReviewStatus.INTERVIEWS_CAN_BE_REVIEWED,
                buttonText = title,
                optionalText = optionalText
            ),
            data = Unit,
            clickListener = { buttonClickListener(model.interviewsToRate) },
            margins = VerticalPaddingType.T0_B8
        )
    }

    private companion object
}
