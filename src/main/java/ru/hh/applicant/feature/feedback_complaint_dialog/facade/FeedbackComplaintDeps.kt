package ru.hh.applicant.feature.feedback_complaint_dialog.facade

import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams

/**
 * What the feedback and complaint dialog asks of the app: the complaint about the employer or the
 * vacancy, the employer's or an interview's review, the choice of the interview to review, and
 * closing the dialog.
 */
interface FeedbackComplaintDeps {

    fun openComplaint(employerId: String, vacancyId: String?)

    fun openEmployerReview(employerId: String, employerName: String, vacancyId: String?)

    fun openInterviewReview(employerId: String, employerName: String, interviewId: String)

    fun openInterviewSelection(params: LeaveEmployerFeedbackParams)

    fun close()
}
