/*
 * Sends analytics events for the feedback and complaint dialog. Each public method picks an event
 * name (`button_shown` or `button_click`) and a button name, builds a parameter map, and hands
 * them to `send`, which tags the dialog's screen name and adds `buttonName`. The class holds no
 * state.
 */
package ru.hh.applicant.feature.feedback_complaint_dialog.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * Reports the feedback and complaint dialog's buttons shown and tapped, and its closing.
 */
@InjectConstructor
class FeedbackComplaintAnalytics {

    fun onComplaintShown(employerId: String, vacancyId: String?) =
        send("button_shown", "complaint", employerParams(employerId, vacancyId))

    fun onComplaintClick(employerId: String, vacancyId: String?) =
        send("button_click", "complaint", employerParams(employerId, vacancyId))

    fun onEmployerReviewShown(employerId: String, vacancyId: String?) =
        send("button_shown", "employer_review", employerParams(employerId, vacancyId))

    fun onEmployerReviewClick(employerId: String, vacancyId: String?) =
        send("button_click", "employer_review", employerParams(employerId, vacancyId))

    /**
     * Here the interview id may be null when shown, but the click always carries one;
     * `interviewParams` accepts both.
     */
    fun onInterviewReviewShown(interviewId: String?, employerId: String) =
        send("button_shown", "interview_review", interviewParams(interviewId, employerId))

    fun onInterviewReviewClick(interviewId: String, employerId: String) =
        send("button_click", "interview_review", interviewParams(interviewId, employerId))

    /** The closing is reported with the screen the flow started on, when it is known. */
    fun trackClose(startFlowScreenHhtmContext: HhtmContext?) =
        send("button_click", "close", listOfNotNull(startFlowScreenHhtmContext?.let { "hhtmFrom" to it.hhLabel }).toMap())

    /**
     * `listOfNotNull` drops the vacancy pair when `vacancyId` is null, so ("e1", null) yields only
     * {employerId=e1}.
     */
    private fun employerParams(employerId: String, vacancyId: String?): Map<String, String> =
        listOfNotNull("employerId" to employerId, vacancyId?.let { "vacancyId" to it }).toMap()

    private fun interviewParams(interviewId: String?, employerId: String): Map<String, String> =
        listOfNotNull("employerId" to employerId, interviewId?.let { "interviewId" to it }).toMap()

    /**
     * `buttonName` is added last with `+`, so it replaces any same-named key already in `params`.
     */
    private fun send(event: String, button: String, params: Map<String, String>) {
        AnalyticsContext.sendEvent(event, SCREEN, params + ("buttonName" to button))
    }

    private companion object {
        const val SCREEN = "feedback_complaint_dialog"
    }
}
