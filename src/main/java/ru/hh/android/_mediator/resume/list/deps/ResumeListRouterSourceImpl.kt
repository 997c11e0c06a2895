package ru.hh.android._mediator.resume.list.deps

import io.reactivex.Completable
import requestcodes.RequestCodeIds
import resume.contracts.ResumeAuthNavigator
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootNavigation.Destination.AuthProfileDestination
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuFacade
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter
import ru.hh.shared.core.data_source.region.SourceTypeParameter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Where the resume list leads the applicant: the sign-in (and the resume builder after it), the
 * way back out of that flow, the paid services (the landing when no resume is chosen, else the
 * payment for that resume), a service order, and the job search status question a trigger asks.
 */
@InjectConstructor
class ResumeListRouterSourceImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val applicantServiceLandingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val playMarketApplicationsRouter: PlayMarketApplicationsRouter,
    private val schedulers: SchedulersProvider,
) : ResumeAuthNavigator {

    /**
     * Drops the screens opened over the home.
     */
    override fun reset() {
        rootNavigationDispatcher.navigate(RootNavigation.Root)
    }

    /**
     * Leaves the flow and tells the screen below that a new resume came in.
     */
    override fun onResumeCreated() {
        rootNavigationDispatcher.exitWithResult(RequestCodeIds.NEW_RESUME)
    }

    override fun onCancel() {
        rootNavigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * Asks for the sign-in again.
     */
    override fun onRetry() {
        openAuthScreen()
    }

    override fun openAuthScreen(openResumeBuilderAfterAuthIfNoResumes: Boolean, openResumeBuilderAfterAuth: Boolean) {
        rootNavigationDispatcher.navigate(
            AuthProfileDestination(
                AuthRequestParams(
                    requestCode = RequestCodeIds.AUTH,
                    startAuthFlowScreenHhtmContext = HhtmContext.RESUME_LIST,
                    openResumeBuilderAfterAuthIfNoResumes = openResumeBuilderAfterAuthIfNoResumes,
                    openResumeBuilderAfterAuth = openResumeBuilderAfterAuth,
                )
            )
        )
    }

    override fun openApplicantService(serviceId: ApplicantServiceId, preselectedResumeId: String?) {
        if (preselectedResumeId == null) {
            applicantServiceLandingNavigationDispatcher.openLanding(TordeZoLandingParams(serviceId))
        } else {
            paymentNavigationDispatcher.openServicePayment(ServicePaymentParams(serviceId = serviceId, preselectedResumeId = preselectedResumeId))
        }
    }

    override fun openOrder(serviceId: ApplicantServiceId, orderCode: String) {
        rootNavigationDispatcher.navigate(ApplicantServiceOrderParams(serviceId, orderCode))
    }

    /**
     * Shows the job search status question when the trigger calls for it; the screen is opened on
     * the UI thread, and the caller sees only completion or an error.
     */
    override fun sendStatusTrigger(trigger: GartaTraTrigger, fromHhtmContext: HhtmContext): Completable =
        GartaTraFacade().api().provideNavScreenMaybe(trigger, fromHhtmContext)
            .observeOn(schedulers.ui())
            .doOnSuccess(rootNavigationDispatcher::openScreen)
            .ignoreElement()

    override fun openAdvancedMenu() {
        rootNavigationDispatcher.openScreen(AdvancedMenuFacade().getApi().screenNavigation())
    }

    override fun openSetka() = playMarketApplicationsRouter.openApplicantApp(SourceTypeParameter.NONE) {}
}
