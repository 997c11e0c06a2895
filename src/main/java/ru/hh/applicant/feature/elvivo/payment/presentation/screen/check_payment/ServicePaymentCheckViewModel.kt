/*
 * Backs the payment check's alert. It reads the shared payment feature's state and turns the
 * info's check status and order id into the alert's text, button progress and cancelability. The
 * support button navigates to Help, and the feature's news is ignored because navigation on news
 * is the container view model's job.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation.screen.check_payment

import app.payment.check.ServicePaymentCheckUiState
import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import rootactions.RootAction
import ru.hh.android.R
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.payment.domain.model.ServicePaymentCheckStatus
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentNews
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The payment check's alert: while the order's payment is still checked the support button waits and the
 * alert stays; once the check has failed the alert tells the order and may be closed, and support opens.
 */
@InjectConstructor
class ServicePaymentCheckViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ServicePaymentFeature,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val resourceSource: ResourceSource,
) : MviViewModel<Unit, ServicePaymentCheckUiState, ServicePaymentState, ServicePaymentNews>() {

    /**
     * The feature's states as an observable, which the base view model converts through
     * uiStateConverter.
     */
    override val featureStateObservable: Observable<ServicePaymentState> = feature.wrap()

    override val featureNewsObservable: Observable<ServicePaymentNews> = feature.newsObservable()

    /**
     * Example: a loaded info with status FAILED and orderId "A1" gives the failed text formatted
     * with "A1", buttonProgress false and a cancelable alert. If the info has no data yet, failed
     * is false, so the progress text gets an empty order id and the alert cannot be cancelled.
     */
    override val uiStateConverter: (ServicePaymentState) -> ServicePaymentCheckUiState = { state ->
        val info = state.info.data
        val failed = info?.checkPaymentStatus == ServicePaymentCheckStatus.FAILED
        val text = if (failed) R.string.service_payment_check_failed else R.string.service_payment_check_progress
        ServicePaymentCheckUiState(
            description = resourceSource.getString(text, info?.orderId.orEmpty()),
            buttonProgress = !failed,
            alertIsCancelable = failed,
        )
    }

    /**
     * Opens Help whatever the check status is. The UI state only decides whether the button shows
     * progress.
     */
    fun onSupportClicked() = rootNavigationDispatcher.navigate(RootAction.Help)

    /**
     * News is ignored here; the container view model turns news into navigation and messages.
     */
    override fun processNews(news: ServicePaymentNews) = Unit
}
