/*
 * Sends analytics events for employer evaluation cards. Each public method fixes an event name and
 * hands it to `send`, which always adds the employer id and adds the position only when one is
 * given.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list

import analytics.AnalyticsSender
import toothpick.InjectConstructor

/**
 * Analytics of the employer evaluation cards: each event names the employer and, where the card
 * has one, its position in the list.
 */
@InjectConstructor
class EvaluationListAnalytics {

    fun reportCardShown(employerId: String, position: Int) = send(CARD_SHOWN_EVENT, employerId, position)

    fun reportFeedbackButtonClick(employerId: String, position: Int) = send(FEEDBACK_CLICK_EVENT, employerId, position)

    fun reportEmployerLogoClick(employerId: String, position: Int) = send(LOGO_CLICK_EVENT, employerId, position)

    /**
     * This event carries no position, so only the employer id is sent.
     */
    fun reportDidNotWorkHereClick(employerId: String) = send(DID_NOT_WORK_HERE_CLICK_EVENT, employerId, null)

    private fun send(event: String, employerId: String, position: Int?) {
        // For example, employer "42" at position 3 gives {employerId=42, position=3}, while a null
        // position gives just {employerId=42}.
        val params = mapOf(EMPLOYER_ID_PARAM to employerId) +
            (position?.let { mapOf(POSITION_PARAM to it.toString()) } ?: emptyMap())
        AnalyticsSender.send(event, hhtmLabel = "", params = params)
    }

    private companion object {
        const val CARD_SHOWN_EVENT = "evaluation_card_shown"
        const val FEEDBACK_CLICK_EVENT = "evaluation_feedback_click"
        const val LOGO_CLICK_EVENT = "evaluation_employer_logo_click"
        const val DID_NOT_WORK_HERE_CLICK_EVENT = "evaluation_did_not_work_here_click"
        const val EMPLOYER_ID_PARAM = "employerId"
        const val POSITION_PARAM = "position"
    }
}
