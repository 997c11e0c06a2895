package ru.hh.android._mediator.feedback_complaint

import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Registers the feedback and complaint dialog's mediator for the deps its view model asks for
 * (ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDeps: open the
 * complaint, the employer or interview review, the interview selection; close).
 */
fun Module.bindFeedbackComplaintDeps() {
    bind<FeedbackComplaintDeps>().toClass<FeedbackComplaintDepsImpl>().singleton()
}
