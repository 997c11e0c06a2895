package ru.hh.android._mediator.feedback_complaint

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.feedback.LeaveEmployerFeedbackParams
import ru.hh.applicant.feature.complaint.facade.ComplaintFacade
import ru.hh.applicant.feature.employer_reviews.employer.wizard.facade.EmployerBelnoTiaFacade
import ru.hh.applicant.feature.employer_reviews.interview.wizard.facade.ObnoVexWizardFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.MyCompanyReviewsFacade
import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDialogScreen
import ru.hh.applicant.feature.feedback_complaint_dialog.facade.FeedbackComplaintDeps
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import toothpick.InjectConstructor

/**
 * Where the feedback and complaint dialog leads: each choice closes the dialog and opens the complaint (about the
 * vacancy when there is one, else about the employer), the employer's review wizard, the interview's review wizard,
 * or the applicant's own reviews to pick an interview from.
 */
@InjectConstructor
class FeedbackComplaintDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : FeedbackComplaintDeps {

    override fun openComplaint(employerId: String, vacancyId: String?) {
        close()
        ComplaintFacade().api().openComplaint(vacancyId != null, vacancyId ?: employerId)
    }

    override fun openEmployerReview(employerId: String, employerName: String, vacancyId: String?) {
        close()
        EmployerBelnoTiaFacade().getApi().openWizard(employerId = employerId, employerName = employerName, willRequestOpinionOpen = null)
    }

    override fun openInterviewReview(employerId: String, employerName: String, interviewId: String) {
        close()
        ObnoVexWizardFacade().api.openWizard(ObnoVexWizardParams(employerId, employerName))
    }

    override fun openInterviewSelection(params: LeaveEmployerFeedbackParams) {
        close()
        navigationDispatcher.navigate(MyCompanyReviewsFacade().api().screen())
    }

    override fun close() {
        navigationDispatcher.navigate(FeedbackComplaintDialogScreen(null))
    }
}
