/*
 * Turns the shared payment feature's news into navigation and its state into the load-error UI. A
 * started payment opens its page in the browser with a request for a payment result. A succeeded
 * payment goes back and opens the success alert for the same params, and a failed one publishes a
 * message as a single event. The view model disposes the feature when it is cleared.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.container

import androidx.fragment.app.Fragment
import checkpayment.CheckPaymentTrigger
import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import errordialog.ErrorDialogUi
import io.reactivex.Observable
import ru.hh.android.R
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.payment.analytics.ServicePaymentContainerAnalytics
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.elvivo.payment.presentation.screen.success_alert.PaymentSuccessAlertFragment
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * The payment's container: a payment started goes on on its page in the app's browser, whose return address the
 * payment checks; a paid order closes the payment and shows the success alert, an order not paid in time is told
 * (the single event is the message). An info that failed to load shows its error, whose retry loads it again.
 */
@InjectConstructor
internal class ServicePaymentContainerViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ServicePaymentFeature,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val resourceSource: ResourceSource,
    private val analytics: ServicePaymentContainerAnalytics,
    private val params: ServicePaymentParams,
    private val errorConverter: TordeZoUiErrorConverter,
) : MviViewModel<String, ServicePaymentContainerViewModel.UiState, ServicePaymentState, ServicePaymentNews>() {

    override val featureStateObservable: Observable<ServicePaymentState> = feature.wrap()

    override val featureNewsObservable: Observable<ServicePaymentNews> = feature.newsObservable()

    /**
     * The retry simply sends Load again, which reloads the info from scratch.
     */
    private val onRetry: () -> Unit = { feature.accept(ServicePaymentWish.Load) }

    /**
     * Example: an info whose Resource holds an error gives UiState with that error converted and
     * bound to onRetry. A loading or loaded info gives UiState(null), which hides the error block.
     */
    override val uiStateConverter: (ServicePaymentState) -> UiState = { state ->
        UiState(state.info.error?.let { errorConverter.toErrorUi(it, onRetry) })
    }

    /**
     * Shown-screen tracking sits in onFirstAttach, not in the attach that each onStart makes.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        analytics.trackScreenShown()
    }

    override fun processNews(news: ServicePaymentNews) {
        when (news) {
            is ServicePaymentNews.PaymentStarted -> news.paymentInit.url?.let {
                // The browser is opened with requestCode CheckPaymentTrigger.PAYMENT and
                // returnResult true, so the page's result comes back tagged as a payment check.
                val page = WebClientInitParams(it, requestCode = CheckPaymentTrigger.PAYMENT, returnResult = true)
                rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(page))
            }
            is ServicePaymentNews.PaymentSucceeded -> {
                // The payment screen is left first, so the success alert opens over the screen
                // beneath it.
                rootNavigationDispatcher.navigate(RootNavigation.Back)
                rootNavigationDispatcher.openScreen(successAlert)
            }
            // The failure is only a message; the screen stays open so the user can try again.
            ServicePaymentNews.PaymentFailed -> publishEvent(resourceSource.getString(R.string.service_payment_failed))
        }
    }

    /**
     * The alert gets the same params, so it shows the service that was just bought.
     */
    private val successAlert = object : Screen {
        override fun createFragment(): Fragment = PaymentSuccessAlertFragment.newInstance(params)
    }

    override fun onCleared() {
        super.onCleared()
        // Only this view model disposes the feature the methods view model also uses, so clearing
        // it ends the payment for both.
        feature.dispose()
    }

    /** The info's load error with its retry; null unless the load failed. */
    data class UiState(val error: ErrorDialogUi?)
}
