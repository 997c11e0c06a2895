/*
 * Routes the resume screen's requests. Opening a resume or its editor starts a root screen for a
 * result, visibility opens a screen, the services-unavailable case shows a dialog, and a paid
 * service goes to its payment. Results come back under the request code given to openResume, or
 * under RESUME_PROFILE for the editor.
 */
package ru.hh.android._mediator.resume

import requestcodes.RequestCodeIds
import solrobex.ResumeNavigationScreen
import resumedeps.ResumeRouterSource
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import toothpick.InjectConstructor

/**
 * The resume screen's routes: the resume and its editor are opened by the root under their request
 * code, a paid service through its payment, and the services' auto-update dialog when the services are
 * unavailable.
 */
@InjectConstructor
class ResumeRouterSourceImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
) : ResumeRouterSource {

    override fun openResume(requestCode: Int, resumeId: String) {
        // Only the resume id is passed as the argument, and the caller chooses the request code
        // that the result arrives under.
        navigationDispatcher.startForResult(requestCode, resumeId)
    }

    override fun openResumeEditor(resumeInfo: FullResumeInfo, conditions: ResumeConditions) {
        // The resume and its conditions travel together as a Pair, under the fixed RESUME_PROFILE
        // code.
        navigationDispatcher.startForResult(RequestCodeIds.RESUME_PROFILE, resumeInfo to conditions)
    }

    override fun openResumeVisibility(resumeId: String) {
        // Only the resume id is set, and every other visibility field keeps its EMPTY value.
        navigationDispatcher.navigateTo(ResumeNavigationScreen.ResumeVisibilityScreen(ResumeVisibleParams.EMPTY.copy(resumeId = resumeId)))
    }

    override fun openServicesUnavailable() {
        // A new TordeZoDialogsFacade supplies the auto-update dialog, and the root dispatcher
        // shows it.
        navigationDispatcher.showDialog(TordeZoDialogsFacade().api.autoUpdateResumeDialog())
    }

    override fun openApplicantService(serviceId: ApplicantServiceId, resumeHash: String) {
        // The resume hash goes in as the preselected resume id, next to the chosen service.
        paymentNavigationDispatcher.openServicePayment(
            ServicePaymentParams(serviceId = serviceId, preselectedResumeId = resumeHash)
        )
    }
}
