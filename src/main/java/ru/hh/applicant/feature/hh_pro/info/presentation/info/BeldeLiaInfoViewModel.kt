package ru.hh.applicant.feature.hh_pro.info.presentation.info

import Sc.InfoAction
import Sc.ScreenState
import io.reactivex.Observable
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.presentation.info.converter.BeldeLiaInfoUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.mapNotNull
import toothpick.InjectConstructor

/**
 * HH PRO's screen: its info as the converter shows it. Subscribing starts the tariff's payment, whose page opens
 * in the app's browser; the order that page reports back is checked (the check's alert opens), and a paid one
 * shows the success and reloads the info. The subscription's button asks to confirm its cancellation; the
 * agreement's and the profits' links open their pages, a failed load loads again.
 */
@InjectConstructor
internal class BeldeLiaInfoViewModel(
    override val schedulers: SchedulersProvider,
    private val aggregator: BeldeLiaInfoAggregator,
    private val deps: BeldeLiaInfoFeatureDependencies,
    uiConverter: BeldeLiaInfoUiConverter,
) : MviViewModel<BeldeLiaInfoViewModel.Event, ScreenState, BeldeLiaInfoAggregator.AggregatorStateEvent,
    BeldeLiaInfoAggregator.AggregatorNews>() {

    sealed interface Event {
        data class PaymentCheck(val orderCode: String) : Event
        data object PaymentSuccess : Event
        data object Unsubscribe : Event
    }

    override val featureStateObservable: Observable<BeldeLiaInfoAggregator.AggregatorStateEvent> = aggregator.observeState()
    override val featureNewsObservable: Observable<BeldeLiaInfoAggregator.AggregatorNews> = aggregator.observeNews()
    override val uiStateConverter: (BeldeLiaInfoAggregator.AggregatorStateEvent) -> ScreenState = uiConverter::convert

    override fun onFirstAttach() {
        super.onFirstAttach()
        aggregator.observeState()
            .mapNotNull { (it.paymentState as? BeldeLiaPaymentFeature.State.Payment)?.orderCode }
            .distinctUntilChanged()
            .observeOn(schedulers.mainScheduler())
            .subscribe { publishEvent(Event.PaymentCheck(it)) }
            .disposeOnCleared()
    }

    fun onUiAction(action: InfoAction) {
        when (action) {
            InfoAction.Click.Reload -> aggregator.reloadInfo()
            is InfoAction.Click.Subscribe -> aggregator.pay(action.tariffId)
            InfoAction.Subscription.ButtonClick, InfoAction.Click.Unsubscribe -> publishEvent(Event.Unsubscribe)
            is InfoAction.Click.Agreement -> deps.openUrl(action.url)
            is InfoAction.Click.ProfitsProof -> deps.openUrl(action.url)
            else -> Unit
        }
    }

    override fun processNews(news: BeldeLiaInfoAggregator.AggregatorNews) {
        when (val paymentNews = (news as? BeldeLiaInfoAggregator.AggregatorNews.Payment)?.news) {
            is BeldeLiaPaymentFeature.News.OpenPaymentPage -> with(paymentNews.details) {
                deps.openWebPage(action, method, null, fields, null)
            }
            is BeldeLiaPaymentFeature.News.PaymentSuccess -> {
                aggregator.reloadInfo()
                publishEvent(Event.PaymentSuccess)
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        aggregator.dispose()
    }
}
