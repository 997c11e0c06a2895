package ru.hh.android._mediator.elvivo

import io.reactivex.Observable
import navigation.ApplicantServicesRouter
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import servicesdeps.TordeZoDeps
import toothpick.InjectConstructor

/**
 * The services banner's navigation: it sits in the negotiation result sheet, which is closed before a
 * service's screen opens over the app's root. The services list's goes through the services' deps: a bought
 * service opens its order; a service not bought, or one without a screen of its own, opens on its landing, where
 * it is ordered.
 */
@InjectConstructor
class ApplicantServicesRouterImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val landingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val deps: TordeZoDeps,
) : ApplicantServicesRouter {

    override fun prepareServiceNavigation() {
        NegotiationResultBottomSheetFacade().api().close()
    }

    override fun openServiceListScreen() {
        rootNavigationDispatcher.openScreen(TordeZoFacade().api().createVeldeRaScreen())
    }

    override fun openServiceDetails(serviceId: ApplicantServiceId) {
        landingNavigationDispatcher.openLanding(TordeZoLandingParams(serviceId))
    }

    override fun openWebView(url: String, title: String) {
        rootNavigationDispatcher.navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(url = url, browserMode = BrowserMode.Internal(true), customTitle = title)
            )
        )
    }

    override fun openUrl(url: String) = deps.openWebUrl(url, null, null)

    override fun openBeldeLia() = deps.openBeldeLia()

    override fun openMarketplace() = deps.openMentorList()

    override fun openServiceScreen(serviceId: ApplicantServiceId, screenType: String) = deps.openLanding(serviceId)

    override fun openServiceScreen(fallbackPage: String, screenType: String) = deps.openWebUrl(fallbackPage, null, null)

    override fun openServiceOrder(serviceId: ApplicantServiceId, orderCode: String?) =
        orderCode?.let { deps.openOrder(serviceId, it) } ?: deps.openLanding(serviceId)

    override fun closeScreen() = deps.openAuthScreen()

    override fun observeAuthResult(): Observable<Pair<Int, Any>> = deps.observeAuth()
}
