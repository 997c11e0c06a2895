/*
 * Connects the feedback and complaint dialog's feature to its screen by exposing the feature's
 * state and news streams. Each state is passed through the converter along with a single set of
 * click listeners. Employer and interview clicks become feature actions. The feature replies with
 * news, and processNews turns that news into analytics events and navigation through deps. The
 * complaint click and the close and retry calls skip the news path: they log and navigate, or send
 * an action, straight away.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import reviewmodel.InterviewToRateItem
import reviewmodel.ReviewState
import uimodel.FeedbackClickListeners
import uimodel.UiState
import resource.Resource
import io.reactivex.Observable
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.feedback_complaint_dialog.analytics.FeedbackComplaintAnalytics
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.feature.FeedbackComplaintDialogFeature
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.EmployerReviewStatus
import ru.hh.applicant.feature.feedback_complaint_dialog.domain.model.InterviewReviewStatus
import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDeps
import ru.hh.applicant.feature.feedback_complaint_dialog.presentation.feedback_complaint.converter.FeedbackComplaintUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class FeedbackComplaintDialogViewModel(
    override val schedulers: SchedulersProvider,
    private val params: LeaveEmployerFeedbackParams,
    private val deps: FeedbackComplaintDeps,
    private val feature: FeedbackComplaintDialogFeature,
    private val uiConverter: FeedbackComplaintUiConverter,
    private val analytics: FeedbackComplaintAnalytics
) : MviViewModel<Nothing, UiState, Resource<ReviewState>, FeedbackComplaintDialogFeature.News>() {

    /**
     * Built once, so every converted state wires its buttons to these same handlers; only the
     * complaint handler acts on its own, the others just hand an action to the feature.
     */
    private val clickListeners = FeedbackClickListeners(
        onEmployerClick = { feature.accept(FeedbackComplaintDialogFeature.Action.RateEmployer(it)) },
        onInterviewClick = { model ->
            // A single interview is rated directly, several open the selection screen
            when {
                // One interview, e.g. a list of size 1, sends RateInterview with that item; two or
                // more, and also an empty list, go to the selection screen instead.
                model.size == 1 -> feature.accept(FeedbackComplaintDialogFeature.Action.RateInterview(model.first()))
                else -> openInterviewSelection()
            }
        },
        onComplaintClick = {
            analytics.onComplaintClick(params.employerId, params.vacancyId)
            deps.openComplaint(params.employerId, params.vacancyId)
        }
    )

    /**
     * Runs for each emitted state; the converter decides which buttons appear and attaches the
     * listeners above to them.
     */
    override val uiStateConverter = { resource: Resource<ReviewState> ->
        uiConverter.convertState(resource, clickListeners)
    }

    /**
     * Called from processNews when the feature emits OpenEmployerReview; logs the click before
     * navigating, taking the employer from the item and the vacancy from params.
     */
    private fun openEmployerReview(employerToRate: EvaluationItemModel) {
        analytics.onEmployerReviewClick(employerToRate.employerId, params.vacancyId)
        deps.openEmployerReview(employerToRate.employerId, employerToRate.employerName, params.vacancyId)
    }

    /**
     * Called for OpenInterviewReview news; logs analytics first, then navigates using ids taken
     * from the item.
     */
    private fun openInterviewReview(interviewToRateItem: InterviewToRateItem) {
        analytics.onInterviewReviewClick(interviewToRateItem.interviewId, interviewToRateItem.employerId)
        deps.openInterviewReview(interviewToRateItem.employerId, interviewToRateItem.employerName, interviewToRateItem.interviewId)
    }

    /**
     * Passes the dialog's whole params, so the selection screen gets the same employer and vacancy
     * context.
     */
    private fun openInterviewSelection() {
        deps.openInterviewSelection(params)
    }

    /**
     * Runs on ReviewStatusChanged news; the three checks are independent, so one state can log up
     * to three shown events. The interview id is sent only when there is exactly one interview,
     * e.g. two interviews log null.
     */
    private fun trackReviewStatus(model: ReviewState) {
        if (model.isComplaintAvailable) {
            analytics.onComplaintShown(params.employerId, params.vacancyId)
        }
        if (model.interviewReviewStatus == InterviewReviewStatus.INTERVIEWS_CAN_BE_REVIEWED) {
            val interviewId = if (model.interviewsToRate.size == 1) model.interviewsToRate.first().interviewId else null
            analytics.onInterviewReviewShown(interviewId, params.employerId)
        }
        if (model.employerReviewStatus == EmployerReviewStatus.EMPLOYER_CAN_BE_REVIEWED) {
            analytics.onEmployerReviewShown(params.employerId, params.vacancyId)
        }
    }

    override val featureStateObservable: Observable<Resource<ReviewState>> = feature.wrap()

    override val featureNewsObservable: Observable<FeedbackComplaintDialogFeature.News> = feature.newsObservable()

    /**
     * Handles each of the three news types with its own branch.
     */
    override fun processNews(news: FeedbackComplaintDialogFeature.News) {
        when (news) {
            is FeedbackComplaintDialogFeature.News.OpenEmployerReview -> openEmployerReview(news.employerToRate)
            is FeedbackComplaintDialogFeature.News.OpenInterviewReview -> openInterviewReview(news.interviewToRate)
            is FeedbackComplaintDialogFeature.News.ReviewStatusChanged -> trackReviewStatus(news.reviewState)
        }
    }

    /**
     * Logs the close with the hhtm context of the screen that started the flow, then closes the
     * dialog.
     */
    fun onCloseClick() {
        analytics.trackClose(params.startFlowScreenHhtmContext)
        deps.close()
    }

    /**
     * Sends Retry to the feature, which can emit a new state that replaces the error shown for a
     * Failure.
     */
    fun onRetry() {
        feature.accept(FeedbackComplaintDialogFeature.Action.Retry)
    }
}
