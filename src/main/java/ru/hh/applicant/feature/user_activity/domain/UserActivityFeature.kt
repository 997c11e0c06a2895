/*
 * Loads the applicant's activity value as an MVICore actor-reducer feature. The bootstrapper sends
 * one Reload at start and one more for each item from deps.observeRefreshRequests(). The Actor
 * turns each Reload into one API call on the io scheduler and delivers its effects on the main
 * scheduler. The Reducer maps each effect straight to a state.
 */
package ru.hh.applicant.feature.user_activity.domain

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import retrofit2.HttpException
import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The applicant's activity: loaded from the server when the feature starts, on each reload, and
 * each time the app asks for a refresh.
 */
@InjectConstructor
class UserActivityFeature(
    api: UserActivityNetworkApi,
    schedulers: SchedulersProvider,
    deps: UserActivityDependencies,
) : ActorReducerFeature<UserActivityFeature.Wish, UserActivityFeature.Effect, UserActivityFeature.State, Nothing>(
    initialState = State.Loading,
    bootstrapper = { deps.observeRefreshRequests().startWith(Unit).map { Wish.Reload(null, null) } },
    actor = Actor(api, schedulers),
    reducer = Reducer(),
) {

    sealed interface Wish {
        /** Asks the server for the activity again. */
        data class Reload(val activityValue: Int?, val count: Int?) : Wish
    }

    sealed interface Effect {
        data object LoadingStarted : Effect
        data class Loaded(val activityValue: Int) : Effect
        data class LoadingFailed(val error: Throwable) : Effect
    }

    sealed interface State {
        data object Loading : State
        data class Content(val activityValue: Int) : State
        data class Error(val error: Throwable) : State
        data object Hidden : State

        /**
         * True for Loading, Content and Error; false only for Hidden.
         */
        fun isVisible(): Boolean = this !is Hidden
    }

    private class Actor(
        private val api: UserActivityNetworkApi,
        private val schedulers: SchedulersProvider,
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * The actor ignores state, so every Reload starts its own request. LoadingStarted comes
         * first, then Loaded or LoadingFailed. Because onErrorReturn follows startWith, a failure
         * arrives as an effect after LoadingStarted, not as a stream error. Only the returned
         * stream ends, so later Reloads still work. A missing activityValue becomes 0: a null
         * response gives Loaded(0) and then Content(0).
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Reload -> api.getUserActivity()
                .map<Effect> { Effect.Loaded(it.activityValue ?: 0) }
                .toObservable()
                .startWith(Effect.LoadingStarted)
                .onErrorReturn { Effect.LoadingFailed(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
        }
    }

    private class Reducer : (State, Effect) -> State {
        /**
         * Only a 401 HttpException hides the card. A 500 HttpException or any non-HTTP error, such
         * as an IOException, gives Error with that throwable.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.LoadingStarted -> State.Loading
            is Effect.Loaded -> State.Content(effect.activityValue)
            // A guest has no activity: the server refuses it, and the card hides.
            is Effect.LoadingFailed ->
                if ((effect.error as? HttpException)?.code() == HTTP_UNAUTHORIZED) State.Hidden else State.Error(effect.error)
        }
    }

    private companion object {
        /**
         * Compared with HttpException.code() in the Reducer.
         */
        const val HTTP_UNAUTHORIZED = 401
    }
}
