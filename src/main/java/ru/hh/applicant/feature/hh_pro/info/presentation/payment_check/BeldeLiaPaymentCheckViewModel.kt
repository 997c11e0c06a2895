/*
 * Feeds the payment check screen from BeldeLiaInfoAggregator: the UI converter turns each payment
 * state the aggregator publishes into the screen's state, and retry hands off to the reset in the
 * feature dependencies.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check

import androidx.compose.runtime.Stable
import io.reactivex.Observable
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.converter.BeldeLiaPaymentCheckUiConverter
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckParams
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.mapNotNull
import toothpick.InjectConstructor

@Stable
@InjectConstructor
internal class BeldeLiaPaymentCheckViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: BeldeLiaPaymentCheckUiConverter,
    private val deps: BeldeLiaInfoFeatureDependencies,
    private val params: BeldeLiaPaymentCheckParams,
    feature: BeldeLiaInfoAggregator
) : MviViewModel<Unit, BeldeLiaPaymentCheckUiState, BeldeLiaPaymentFeature.State.Payment, BeldeLiaInfoAggregator.AggregatorNews>() {

    /**
     * The as? cast yields null for any paymentState that isn't State.Payment, and mapNotNull drops
     * those, so the converter only ever sees payment states.
     */
    override val featureStateObservable: Observable<BeldeLiaPaymentFeature.State.Payment> = feature
        .observeState()
        .mapNotNull {
            it.paymentState as? BeldeLiaPaymentFeature.State.Payment
        }

    /**
     * No news is ever emitted, which is why processNews does nothing.
     */
    override val featureNewsObservable: Observable<BeldeLiaInfoAggregator.AggregatorNews> = Observable.empty()
    override val uiStateConverter: (BeldeLiaPaymentFeature.State.Payment) -> BeldeLiaPaymentCheckUiState = uiConverter::convert

    /**
     * Until a state has been converted, this falls back to a state built only from the order code
     * in params.
     */
    fun getUiStateOrDefault(): BeldeLiaPaymentCheckUiState = currentUiState ?: BeldeLiaPaymentCheckUiState(
        orderCode = params.orderCode
    )

    /**
     * This only resets the dependencies' state; closing the dialog is left to the screen.
     */
    fun onRetryClicked() {
        deps.resetState()
    }

    override fun processNews(news: BeldeLiaInfoAggregator.AggregatorNews) = Unit
}
