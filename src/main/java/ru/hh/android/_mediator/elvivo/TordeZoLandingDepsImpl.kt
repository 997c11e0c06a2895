/*
 * Supplies the paid service landing feature with its feature switch, its screens, the stream of
 * finished payments and its navigation. Each of these goes to one of three navigation dispatchers
 * or to another feature's facade. The screens are rebuilt on every property read, except the home
 * screen, which is one object made with this instance.
 */
package ru.hh.android._mediator.elvivo

import androidx.fragment.app.Fragment
import appconfig.AppFeatureConfig
import io.reactivex.Observable
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureFacade
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * The paid service landing's mediator: its screens (a service's landing, the services list, the home), the
 * payments finished in the web client, and where its buttons lead (a package's payment, an order, a web page).
 */
@InjectConstructor
class TordeZoLandingDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val landingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
) : TordeZoLandingFeatureDeps {

    /**
     * Reads the app feature config on each call, so the landing is offered only while the config
     * enables it.
     */
    override fun isAvailable(): Boolean = appFeatureConfig.isTordeZoEnabled()

    /**
     * getServiceScreen(null) falls through to the services list, so this is the same screen as
     * servicesScreen, rebuilt on each read.
     */
    override val landingScreen: Screen2
        get() = getServiceScreen(null)

    /**
     * A getter rather than a stored value: each read asks the services list facade for a fresh
     * screen.
     */
    override val servicesScreen: Screen2
        get() = TordeZoFacade().api().createVeldeRaScreen()

    /**
     * Made once with this object; the home fragment is created only when createFragment runs, so
     * reading the property does not reach the home feature.
     */
    override val mainScreen: Screen2 = object : Screen2 {
        override fun createFragment(): Fragment = HomeFacade().api().getNavigation().createFragment()
    }

    /**
     * Passes the payment feature's stream of results through unchanged.
     */
    override fun observeTordeZo(): Observable<ServicePaymentResult> = ServicePaymentFacade().api().observePaymentResults()

    /**
     * A service id gives that service's landing, and null gives the services list. For example, an
     * id is wrapped in TordeZoLandingParams for the landing facade, while null returns
     * servicesScreen.
     */
    override fun getServiceScreen(serviceId: ApplicantServiceId?): Screen2 =
        serviceId?.let { TordeZoLandingFeatureFacade().api().createLandingScreen(TordeZoLandingParams(it)) } ?: servicesScreen

    /**
     * Goes through the landing dispatcher, not the root one, with the same params that a landing
     * screen is built from.
     */
    override fun openService(service: ApplicantServiceId) = landingNavigationDispatcher.openLanding(TordeZoLandingParams(service))

    /**
     * The order's params go to the root dispatcher as the destination itself, without a route
     * wrapper.
     */
    override fun openOrder(serviceId: ApplicantServiceId, orderCode: String) =
        rootNavigationDispatcher.navigate(ApplicantServiceOrderParams(serviceId, orderCode))

    /**
     * The page opens in the app's internal browser mode, with the service name as its title.
     */
    override fun openServiceWebPage(url: String, serviceId: String, serviceName: String, source: BaseHhtmContext) =
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(url = url, browserMode = BrowserMode.Internal(true), customTitle = serviceName)
            )
        )

    /**
     * Opens the payment for one package; expertId may be null and is passed by name as it is,
     * together with packageId.
     */
    override fun openServicePackage(serviceId: ApplicantServiceId, packageId: String, expertId: String?) =
        paymentNavigationDispatcher.openPayment(ServicePaymentParams(serviceId, expertId = expertId, packageId = packageId))
}
