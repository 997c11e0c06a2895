/*
 * A single-state MVI feature for a landing. The bootstrapper asks for the load at start, and the
 * actor turns each Load wish into Loading, then Loaded or Failed. The reducer folds these effects
 * into a Resource, and the news publisher reports failures that leave an already shown landing in
 * place.
 */
package ru.hh.applicant.feature.elvivo.landing.domain.mvi

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFullItem
import ru.hh.applicant.feature.elvivo.landing.data.TordeZoLandingRepository
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * A paid service's landing, loaded from the server when the feature starts and again on a retry. While a
 * landing already shown loads again it stays in the state, not loaded; a load that fails then keeps it and
 * tells the error as news, one that fails before is the state.
 */
@InjectConstructor
class TordeZoLandingFeature(
    actor: ActorImpl,
    params: TordeZoLandingParams,
) : ActorReducerFeature<TordeZoLandingFeature.Wish, TordeZoLandingFeature.Effect, Resource<TordeZoLandingFeature.State>, TordeZoLandingFeature.News>(
    initialState = Resource.Empty,
    bootstrapper = BootstrapperImpl(params.serviceId),
    actor = actor,
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    /**
     * isLoaded is false only while a reload runs over a landing already held. A freshly loaded
     * landing starts with true.
     */
    data class State(val landing: ApplicantServiceFullItem, val isLoaded: Boolean = true)

    sealed class Wish {
        data class Load(val serviceId: ApplicantServiceId) : Wish()
    }

    sealed class Effect {
        data object Loading : Effect()
        data class Loaded(val landing: ApplicantServiceFullItem) : Effect()
        data class Failed(val error: Throwable) : Effect()
    }

    sealed class News {
        data class Error(val error: Throwable) : News()
    }

    /**
     * Emits one Load wish for the params' service as the feature starts, so the first load needs
     * no call from the UI.
     */
    private class BootstrapperImpl(private val serviceId: ApplicantServiceId) : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> = Observable.just(Wish.Load(serviceId))
    }

    @InjectConstructor
    class ActorImpl(
        private val repository: TordeZoLandingRepository,
        private val schedulers: SchedulersProvider,
    ) : Actor<Resource<State>, Wish, Effect> {

        /**
         * Loading goes out first. A failure becomes Failed through onErrorReturn instead of ending
         * the stream with an error, so the feature keeps taking wishes. The request runs on the
         * background scheduler, and its effects arrive on the main one.
         */
        override fun invoke(state: Resource<State>, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Load -> repository.getLanding(wish.serviceId)
                .map<Effect>(Effect::Loaded)
                .toObservable()
                .startWith(Effect.Loading)
                .onErrorReturn(Effect::Failed)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        }
    }

    private class ReducerImpl : Reducer<Resource<State>, Effect> {
        /**
         * Loading on a held landing keeps it with isLoaded false, and otherwise gives
         * Loading(null). Failed on a held landing restores isLoaded to true and drops the error,
         * and otherwise becomes Failure. For example, Success(landing) followed by Loading and
         * then Failed ends at Success(landing, isLoaded = true).
         */
        override fun invoke(state: Resource<State>, effect: Effect): Resource<State> = when (effect) {
            is Effect.Loading -> state.data?.let { Resource.Success(it.copy(isLoaded = false)) } ?: Resource.Loading(null)
            is Effect.Loaded -> Resource.Success(State(effect.landing))
            is Effect.Failed -> state.data?.let { Resource.Success(it.copy(isLoaded = true)) } ?: Resource.Failure(effect.error)
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, Resource<State>, News> {
        /**
         * The state here is the one after the effect is reduced, and Failed leaves a Success only
         * when a landing was held. So only a failed reload gives News.Error; a failed first load
         * shows as Failure instead.
         */
        override fun invoke(wish: Wish, effect: Effect, state: Resource<State>): News? =
            (effect as? Effect.Failed)?.takeIf { state is Resource.Success }?.let { News.Error(it.error) }
    }
}
