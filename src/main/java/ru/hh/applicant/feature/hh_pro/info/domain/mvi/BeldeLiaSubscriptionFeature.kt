/*
 * Unsubscribes or resubscribes one subscription through the repository and reports the outcome as
 * news. A wish goes to the actor, which starts a request only from the Initial state. The actor
 * emits a Started effect followed by a Success or Failed effect. The reducer maps Started to
 * Processing and either result back to Initial. The news publisher turns only the results into
 * news, so only one change runs at a time.
 */
package ru.hh.applicant.feature.hh_pro.info.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription
import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

@InjectConstructor
class BeldeLiaSubscriptionFeature(
    actor: BeldeLiaSubscriptionActor,
    reducer: BeldeLiaSubscriptionReducer,
    newsPublisher: BeldeLiaSubscriptionNewsPublisher,
) : ActorReducerFeature<
        BeldeLiaSubscriptionFeature.Wish,
        BeldeLiaSubscriptionFeature.Effect,
        BeldeLiaSubscriptionFeature.State,
        BeldeLiaSubscriptionFeature.News>(
    initialState = BeldeLiaSubscriptionFeature.State.Initial,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
) {

    sealed interface Wish {
        data class ChangeSubscription(val subscription: BeldeLiaSubscription, val op: Op) : Wish
    }

    enum class Op {
        RESUBSCRIBE,
        UNSUBSCRIBE;
    }

    sealed interface Effect {
        data class ChangeSubscriptionStarted(val subscription: BeldeLiaSubscription, val op: Op) : Effect
        data class ChangeSubscriptionSuccess(val subscription: BeldeLiaSubscription, val op: Op) : Effect
        data class ChangeSubscriptionFailed(val error: Throwable, val subscription: BeldeLiaSubscription, val op: Op) : Effect
    }

    sealed interface State {
        data object Initial : State
        /**
         * Holds the subscription and operation of the request in flight.
         */
        data class Processing(val subscription: BeldeLiaSubscription, val op: Op) : State
    }

    sealed interface News {
        data class ChangeSubscriptionSuccess(val subscription: BeldeLiaSubscription, val op: Op) : News
        data class ChangeSubscriptionFailed(val error: Throwable, val subscription: BeldeLiaSubscription, val op: Op) : News
    }

    @InjectConstructor
    class BeldeLiaSubscriptionActor(
        private val schedulersProvider: SchedulersProvider,
        private val beldeLiaApiRepository: BeldeLiaApiRepository,
    ) : (State, Wish) -> Observable<out Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.ChangeSubscription -> onChangeWish(state, wish)
            }
        }

        /**
         * While Processing, an incoming wish yields an empty stream, so it is dropped rather than
         * queued until the current request ends.
         */
        private fun onChangeWish(state: State, wish: Wish.ChangeSubscription): Observable<out Effect> {
            return when (state) {
                is State.Initial -> changeSubscription(wish.subscription, wish.op)
                is State.Processing -> Observable.empty()
            }
        }

        private fun changeSubscription(subscription: BeldeLiaSubscription, op: Op): Observable<out Effect> {
            val single = when (op) {
                Op.UNSUBSCRIBE -> beldeLiaApiRepository.unsubscribe(subscription.id)
                Op.RESUBSCRIBE -> beldeLiaApiRepository.resubscribe(subscription.id)
            }
            // Success carries the subscription the repository returns, while Started and Failed
            // carry the one from the wish.
            return single
                .map<Effect> { newSubscription -> Effect.ChangeSubscriptionSuccess(newSubscription, op) }
                .toObservable()
                .startWith(Effect.ChangeSubscriptionStarted(subscription, op))
                .onErrorReturn { error -> Effect.ChangeSubscriptionFailed(error, subscription, op) }
                .applySchedulers(schedulersProvider)
        }

    }

    @InjectConstructor
    class BeldeLiaSubscriptionReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            // For example, Initial then Started(s, UNSUBSCRIBE) gives Processing(s, UNSUBSCRIBE),
            // and a later Success or Failed returns to Initial, so new wishes are accepted again.
            return when (effect) {
                is Effect.ChangeSubscriptionSuccess,
                is Effect.ChangeSubscriptionFailed -> State.Initial
                is Effect.ChangeSubscriptionStarted -> State.Processing(effect.subscription, effect.op)
            }
        }
    }

    @InjectConstructor
    class BeldeLiaSubscriptionNewsPublisher : (Wish, Effect, State) -> News? {
        /**
         * Started returns null, so subscribers only see finished outcomes and never the start of a
         * request.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.ChangeSubscriptionSuccess -> News.ChangeSubscriptionSuccess(effect.subscription, effect.op)
                is Effect.ChangeSubscriptionFailed -> News.ChangeSubscriptionFailed(effect.error, effect.subscription, effect.op)
                is Effect.ChangeSubscriptionStarted -> null
            }
    }

}
