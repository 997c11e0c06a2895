/*
 * Drives one payment at a time through mvicore's actor, reducer and news publisher. Wishes arrive
 * from the aggregator (start a tariff's payment, reset) and from the bootstrapper (results of the
 * payment page). The actor turns each wish into effects, and the reducer makes the latest effect
 * the whole state. The news publisher turns successes and failures into one-off news for the
 * screen. The state starts as Initial and returns there on Reset.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import app.payment.PaymentCheckResult
import app.payment.PaymentInitDetails
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import proinfo.ProInfoRequestIds
import resource.Resource
import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult
import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

/**
 * Paying for HH PRO: a tariff's payment is started on the server and its page opened in the app's browser; the
 * order the page reports back is checked until the server says it is paid (the info is then reloaded) or the
 * check gives up.
 */
@InjectConstructor
class BeldeLiaPaymentFeature(
    actor: BeldeLiaPaymentActor,
    reducer: BeldeLiaPaymentReducer,
    newsPublisher: BeldeLiaPaymentNewsPublisher,
    bootstrapper: BeldeLiaPaymentBootstrapper,
) : ActorReducerFeature<BeldeLiaPaymentFeature.Wish, BeldeLiaPaymentFeature.Effect, BeldeLiaPaymentFeature.State, BeldeLiaPaymentFeature.News>(
    initialState = State.Initial,
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    /**
     * InitPayment and Reset come from the aggregator; CheckPayment and PaymentFailed come from the
     * bootstrapper and carry the order code the page reported.
     */
    sealed interface Wish {
        data class InitPayment(val tariffId: String) : Wish
        data class CheckPayment(val orderCode: String) : Wish
        data class PaymentFailed(val orderCode: String) : Wish
        data object Reset : Wish
    }

    /**
     * Each effect carries everything the next state needs, since the reducer does not read the old
     * state.
     */
    sealed interface Effect {
        data class PaymentInitChanged(val init: Resource<PaymentInitDetails>) : Effect
        data class PaymentCheckChanged(val orderCode: String, val check: Resource<PaymentCheckResult>) : Effect
        data object Reset : Effect
    }

    sealed interface State {
        data object Initial : State

        /** The payment of a tariff is being started, or starting it failed. */
        data class Init(val init: Resource<PaymentInitDetails>) : State

        /** The order [orderCode] came back from the payment page; [paymentCheckState] is its check. */
        data class Payment(val orderCode: String, val paymentCheckState: Resource<PaymentCheckResult>) : State
    }

    /**
     * News are one-off signals beside the state; a Loading resource never produces any.
     */
    sealed interface News {
        data class OpenPaymentPage(val details: PaymentInitDetails) : News
        data class PaymentSuccess(val orderCode: String) : News
        data class PaymentError(val error: Throwable) : News
    }

    /**
     * For a start or a check, the stream emits Loading first, then Success with the server's value
     * or Failure with its error. Errors become a Failure effect instead of ending the feature's
     * stream.
     */
    @InjectConstructor
    class BeldeLiaPaymentActor(
        private val schedulersProvider: SchedulersProvider,
        private val repository: BeldeLiaApiRepository,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * startWith sits before onErrorReturn, so a request that fails gives exactly two effects:
         * Loading, then Failure.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.InitPayment -> repository.initSubscription(wish.tariffId)
                .map<Effect> { Effect.PaymentInitChanged(Resource.Success(it)) }
                .toObservable()
                .startWith(Effect.PaymentInitChanged(Resource.Loading()))
                .onErrorReturn { Effect.PaymentInitChanged(Resource.Failure(it)) }
                .applySchedulers(schedulersProvider)
            // A second result for the order being checked is dropped: one check runs at a time.
            is Wish.CheckPayment -> if (state is State.Payment && state.orderCode == wish.orderCode &&
                state.paymentCheckState is Resource.Loading
            ) {
                // Nothing is emitted, so state and news stay as they are. The same order after its
                // check has finished, or a different order, starts a new check.
                Observable.empty()
            } else {
                // Whatever the repository call finally returns or fails with becomes one Success
                // or Failure for this order code, after a Loading for it.
                repository.checkPaymentWithRetry(wish.orderCode)
                    .map<Effect> { Effect.PaymentCheckChanged(wish.orderCode, Resource.Success(it)) }
                    .toObservable()
                    .startWith(Effect.PaymentCheckChanged(wish.orderCode, Resource.Loading()))
                    .onErrorReturn { Effect.PaymentCheckChanged(wish.orderCode, Resource.Failure(it)) }
                    .applySchedulers(schedulersProvider)
            }
            is Wish.PaymentFailed -> Observable.just(
                Effect.PaymentCheckChanged(wish.orderCode, Resource.Failure(IllegalStateException("payment failed")))
            )
            is Wish.Reset -> Observable.just(Effect.Reset)
        }
    }

    /**
     * The old state is ignored. For example, Payment for order A becomes Init(Loading) once a new
     * payment starts, and a check of order B replaces A's.
     */
    @InjectConstructor
    class BeldeLiaPaymentReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PaymentInitChanged -> State.Init(effect.init)
            is Effect.PaymentCheckChanged -> State.Payment(effect.orderCode, effect.check)
            is Effect.Reset -> State.Initial
        }
    }

    /**
     * Reads only the effect. A started payment opens the payment page with its details, and a
     * check's Success reports success for its order. Either Failure reports its exception, and
     * Reset gives nothing.
     */
    @InjectConstructor
    class BeldeLiaPaymentNewsPublisher : (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.PaymentInitChanged -> when (val init = effect.init) {
                is Resource.Success -> News.OpenPaymentPage(init.value)
                is Resource.Failure -> News.PaymentError(init.exception)
                else -> null
            }
            is Effect.PaymentCheckChanged -> when (val check = effect.check) {
                is Resource.Success -> News.PaymentSuccess(effect.orderCode)
                is Resource.Failure -> News.PaymentError(check.exception)
                else -> null
            }
            is Effect.Reset -> null
        }
    }

    /**
     * The payment page's results: a page left waiting for the payment has its order checked, one that
     * reported an error fails it.
     */
    @InjectConstructor
    class BeldeLiaPaymentBootstrapper(
        private val deps: BeldeLiaInfoFeatureDependencies,
    ) : () -> Observable<Wish> {
        /**
         * Listens to payment results posted under HH_PRO_INFO; each result becomes exactly one
         * wish.
         */
        override fun invoke(): Observable<Wish> = deps.observePaymentResult(ProInfoRequestIds.HH_PRO_INFO)
            .map { result ->
                when (result.state) {
                    // Only ERROR fails the order without asking the server; every other state
                    // value leads to a check.
                    BeldeLiaWebPaymentResult.State.ERROR -> Wish.PaymentFailed(result.orderCode)
                    else -> Wish.CheckPayment(result.orderCode)
                }
            }
    }
}
