package ru.hh.android._mediator.feedback_complaint

import toothpick.config.Module

/**
 * Registers the feedback and complaint dialog's mediator for the deps its view model asks for
 * (ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintFacade: open the
 * complaint, the employer or interview review, the interview selection; close) once the dialog
 * shows: its view model is in, but no screen shows it yet, so nothing is bound.
 */
fun Module.bindFeedbackComplaintDeps() {
}
