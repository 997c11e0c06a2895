/*
 * Turns actions from the paid-services dialogs into navigation. Service requests and resume
 * renewal open the payment screen with a service id and an optional resume. Dismissal opens the
 * BeldeLia screen, and other screens go to the root dispatcher. Resume renewal also logs and sends
 * a renewal-click analytics event before navigating. BeldeLia availability is read through a new
 * facade instance on every call.
 */
package ru.hh.android._mediator.elvivo

import appconfig.AppFeatureConfig
import logging.LoggerFactory
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoDialogsDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val veldeRaAnalytics: ResumeVeldeRaAnalytics,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig
) : TordeZoDialogsView {
    /**
     * True when the facade has available BeldeLia info; openResume also reports this as
     * isBeldeLiaAvailable in its analytics event.
     */
    override fun canGoBack(): Boolean = BeldeLiaInfoFeatureFacade().api()
        .getAvailableInfo() != null

    /**
     * Mirrors the VeldeRa feature switch and holds no processing state of its own.
     */
    override fun isProcessing(): Boolean {
        return appFeatureConfig.isVeldeRaEnabled()
    }

    /**
     * The order is log, analytics, then payment; a null resumeId becomes an empty string in the
     * event but stays null as the preselected resume.
     */
    override fun openResume(resumeId: String?) {
        LoggerFactory.tag("TordeZoDialogsDepsImpl")
            .debug("Пользователь хочет включить автоподнятие")
        veldeRaAnalytics.sendRenewalClick(
            resumeId = resumeId.orEmpty(),
            position = null,
            isManualRenewalNotAvailable = true,
            isBeldeLiaAvailable = canGoBack(),
        )
        paymentNavigationDispatcher.openPayment(
            ServicePaymentParams(
                serviceId = ApplicantServiceId.RESUME_RENEWAL,
                preselectedResumeId = resumeId
            )
        )
    }

    /**
     * Same payment route as openResume, but with no logging or analytics.
     */
    override fun openServiceRequest(
        serviceId: ApplicantServiceId,
        preselectedResumeId: String?
    ) {
        paymentNavigationDispatcher.openPayment(
            ServicePaymentParams(
                serviceId = serviceId,
                preselectedResumeId = preselectedResumeId
            )
        )
    }

    /**
     * Sends the user to the BeldeLia screen rather than only closing the dialog.
     */
    override fun dismiss() {
        beldeLiaNavigationDispatcher.openBeldeLia()
    }

    override fun openScreen(screen: Screen2) {
        navigationDispatcher.navigateTo(screen)
    }

    private companion object
}
