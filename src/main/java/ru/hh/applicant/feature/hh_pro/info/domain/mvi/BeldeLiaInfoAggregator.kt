/*
 * Puts the info store and the payment and subscription features behind one object that the
 * screen's view models share. observeState folds the three states into one event, and observeNews
 * merges the two features' news, tagged by source. The other methods hand each command to the part
 * that owns it. Disposing stops the two features only.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import app.beldelia.model.BeldeLiaState
import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import resource.Resource
import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription
import ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore
import toothpick.InjectConstructor

/**
 * HH PRO's screen state in one stream: the loaded info, the payment of a tariff and a change of the
 * subscription; their news in another.
 */
@InjectConstructor
class BeldeLiaInfoAggregator(
    private val infoStore: BeldeLiaInfoStore,
    private val paymentFeature: BeldeLiaPaymentFeature,
    private val subscriptionFeature: BeldeLiaSubscriptionFeature,
) : Disposable {

    data class AggregatorStateEvent(
        val infoState: Resource<BeldeLiaState>,
        val paymentState: BeldeLiaPaymentFeature.State,
        val subscriptionState: BeldeLiaSubscriptionFeature.State,
    )

    sealed interface AggregatorNews {
        data class Payment(val news: BeldeLiaPaymentFeature.News) : AggregatorNews
        data class Subscription(val news: BeldeLiaSubscriptionFeature.News) : AggregatorNews
    }

    /**
     * combineLatest emits nothing until every source has emitted once, then a fresh event on each
     * change of any of them.
     */
    fun observeState(): Observable<AggregatorStateEvent> = Observable.combineLatest(
        infoStore.observeState(),
        paymentFeature.wrap(),
        subscriptionFeature.wrap(),
    ) { info, payment, subscription -> AggregatorStateEvent(info, payment, subscription) }

    /**
     * The info store adds no news; items from the two features keep the order in which they are
     * emitted.
     */
    fun observeNews(): Observable<AggregatorNews> = Observable.merge(
        paymentFeature.newsObservable().map(AggregatorNews::Payment),
        subscriptionFeature.newsObservable().map(AggregatorNews::Subscription),
    )

    /**
     * Only sends a wish; the outcome arrives later through observeState and observeNews.
     */
    fun pay(tariffId: String) = paymentFeature.accept(BeldeLiaPaymentFeature.Wish.InitPayment(tariffId))

    fun resetPayment() = paymentFeature.accept(BeldeLiaPaymentFeature.Wish.Reset)

    fun changeSubscription(subscription: BeldeLiaSubscription, op: BeldeLiaSubscriptionFeature.Op) =
        subscriptionFeature.accept(BeldeLiaSubscriptionFeature.Wish.ChangeSubscription(subscription, op))

    fun currentInfo(): Resource<BeldeLiaState> = infoStore.getCurrentResult()

    fun reloadInfo() = infoStore.reload()

    override fun dispose() {
        paymentFeature.dispose()
        subscriptionFeature.dispose()
    }

    /**
     * True only when both features are disposed.
     */
    override fun isDisposed(): Boolean = paymentFeature.isDisposed && subscriptionFeature.isDisposed
}
