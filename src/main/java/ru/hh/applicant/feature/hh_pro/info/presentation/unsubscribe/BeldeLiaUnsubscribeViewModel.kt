/*
 * Drives the unsubscribe alert from BeldeLiaInfoAggregator: its state passes through the converter
 * into the alert's UI state, and its subscription news decide when the alert closes. Flow: confirm
 * is tracked, then the UNSUBSCRIBE operation is sent. A success reloads the info and publishes
 * Close; a failure publishes Error. Keeping the subscription is tracked and publishes Close at
 * once.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe

import androidx.compose.runtime.Stable
import io.reactivex.Observable
import ru.hh.applicant.feature.hh_pro.info.analytics.BeldeLiaInfoUnsubscribeAnalytics
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaSubscriptionFeature
import ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.converter.BeldeLiaUnsubscribeUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import beldelia.asBeldeLiaState
import toothpick.InjectConstructor
import uistate.BeldeLiaUnsubscribeUiState

/**
 * HH PRO's unsubscribe alert: shows when the subscription ends; confirming cancels the subscription,
 * and the alert closes once the server has done it.
 */
@Stable
@InjectConstructor
class BeldeLiaUnsubscribeViewModel(
    override val schedulers: SchedulersProvider,
    private val aggregator: BeldeLiaInfoAggregator,
    private val analytics: BeldeLiaInfoUnsubscribeAnalytics,
    uiConverter: BeldeLiaUnsubscribeUiConverter,
) : MviViewModel<BeldeLiaUnsubscribeViewModel.Event, BeldeLiaUnsubscribeUiState, BeldeLiaInfoAggregator.AggregatorStateEvent,
    BeldeLiaInfoAggregator.AggregatorNews>() {

    /**
     * The screen consumes these events: Close dismisses the alert and Error shows a toast.
     */
    sealed interface Event {
        data object Close : Event
        data class Error(val error: Throwable) : Event
    }

    override val featureStateObservable: Observable<BeldeLiaInfoAggregator.AggregatorStateEvent> = aggregator.observeState()
    override val featureNewsObservable: Observable<BeldeLiaInfoAggregator.AggregatorNews> = aggregator.observeNews()
    override val uiStateConverter: (BeldeLiaInfoAggregator.AggregatorStateEvent) -> BeldeLiaUnsubscribeUiState = uiConverter::convert

    /** Cancels the subscription HH PRO's info holds; with none there is nothing to cancel. */
    fun onUnsubscribeClick() {
        // Without a subscription it returns before the analytics call, so no unsubscribe is
        // tracked.
        val subscription = aggregator.currentInfo().data?.asBeldeLiaState?.subscription ?: return
        analytics.trackUnsubscribe()
        aggregator.changeSubscription(subscription, BeldeLiaSubscriptionFeature.Op.UNSUBSCRIBE)
    }

    fun onCloseClick() {
        // The close is tracked before the event goes out.
        analytics.trackClose()
        publishEvent(Event.Close)
    }

    override fun processNews(news: BeldeLiaInfoAggregator.AggregatorNews) {
        // News other than Subscription news, such as payment news, is ignored here.
        val subscriptionNews = (news as? BeldeLiaInfoAggregator.AggregatorNews.Subscription)?.news ?: return
        when (subscriptionNews) {
            is BeldeLiaSubscriptionFeature.News.ChangeSubscriptionSuccess -> {
                // The info is reloaded before Close, so the aggregator's state picks up the
                // cancelled subscription.
                aggregator.reloadInfo()
                publishEvent(Event.Close)
            }
            is BeldeLiaSubscriptionFeature.News.ChangeSubscriptionFailed -> publishEvent(Event.Error(subscriptionNews.error))
        }
    }
}
