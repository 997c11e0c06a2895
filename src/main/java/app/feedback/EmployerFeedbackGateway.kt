/*
 * Controls an employer feedback prompt. showFeedback, hideFeedback and submitFeedback change it,
 * the boolean flags read its current state, and the two Observables emit changes to its visibility
 * and submit state.
 */
package app.feedback

import io.reactivex.Observable
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams

interface EmployerFeedbackGateway {

    val isFeedbackRequired: Boolean
    val isFeedbackDismissed: Boolean
    val feedbackVisibility: Observable<Boolean>
    val feedbackSubmitState: Observable<Boolean>
    val isFeedbackSubmitted: Boolean

    fun showFeedback(params: LeaveEmployerFeedbackParams)
    fun hideFeedback()
    fun submitFeedback()
}
