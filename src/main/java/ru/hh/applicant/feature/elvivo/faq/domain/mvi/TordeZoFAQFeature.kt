/*
 * Runs the FAQ load as an MVICore feature whose state is a Resource wrapping the loaded FAQ. The
 * bootstrapper sends one Load at start. The actor turns either wish into the same background
 * request, emitting Loading, then Loaded or Failed on the main thread. The reducer folds these
 * effects into the Resource, and the news publisher reads the reduced state to decide whether a
 * failure is news.
 */
package ru.hh.applicant.feature.elvivo.faq.domain.mvi

import applicant.services.faq.ApplicantServiceFAQ
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.faq.data.ApplicantServiceFAQRepository
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * A paid service's FAQ, loaded from the server when the feature starts and again on a retry. A load that
 * fails while the FAQ is shown keeps it and tells the error as news; one that fails before is the state.
 */
@InjectConstructor
class TordeZoFAQFeature(
    actor: ActorImpl,
    params: TordeZoFAQParams,
) : ActorReducerFeature<TordeZoFAQFeature.Wish, TordeZoFAQFeature.Effect, Resource<TordeZoFAQFeature.State>, TordeZoFAQFeature.News>(
    initialState = Resource.Empty,
    bootstrapper = BootstrapperImpl(params.serviceId),
    actor = actor,
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    data class State(val faq: ApplicantServiceFAQ)

    sealed class Wish {
        data class Load(val serviceId: ApplicantServiceId) : Wish()
        data class Retry(val serviceId: ApplicantServiceId) : Wish()
    }

    sealed class Effect {
        data object Loading : Effect()
        data class Loaded(val faq: ApplicantServiceFAQ) : Effect()
        data class Failed(val error: Throwable) : Effect()
    }

    sealed class News {
        data class Error(val error: Throwable) : News()
    }

    /**
     * Every feature starts with exactly one Load for the params' service.
     */
    private class BootstrapperImpl(private val serviceId: ApplicantServiceId) : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> = Observable.just(Wish.Load(serviceId))
    }

    @InjectConstructor
    class ActorImpl(
        private val repository: ApplicantServiceFAQRepository,
        private val schedulers: SchedulersProvider,
    ) : Actor<Resource<State>, Wish, Effect> {

        override fun invoke(state: Resource<State>, wish: Wish): Observable<out Effect> {
            val serviceId = when (wish) {
                is Wish.Load -> wish.serviceId
                is Wish.Retry -> wish.serviceId
            }
            // onErrorReturn sits after startWith, so a failed request still emits Loading and then
            // a Failed effect instead of letting an Rx error reach the feature.
            return repository.getApplicantServiceFaqItems(serviceId)
                .map<Effect>(Effect::Loaded)
                .toObservable()
                .startWith(Effect.Loading)
                .onErrorReturn(Effect::Failed)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        }
    }

    /**
     * Loading leaves a Success untouched, so a retry over a shown FAQ doesn't blank it; from Empty
     * or Failure it becomes Loading that keeps the old data. Failed then returns to Success when
     * data exists, and becomes Failure only when none was loaded.
     */
    private class ReducerImpl : Reducer<Resource<State>, Effect> {
        override fun invoke(state: Resource<State>, effect: Effect): Resource<State> = when (effect) {
            is Effect.Loading -> if (state is Resource.Success) state else Resource.Loading(state.data)
            is Effect.Loaded -> Resource.Success(State(effect.faq))
            is Effect.Failed -> if (state.data != null) Resource.Success(state.data!!) else Resource.Failure(effect.error)
        }
    }

    /**
     * MVICore hands over the state after the reducer. A failure over a shown FAQ therefore arrives
     * here as Success and becomes Error news, while a first failure arrives as Failure and yields
     * no news.
     */
    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, Resource<State>, News> {
        override fun invoke(wish: Wish, effect: Effect, state: Resource<State>): News? =
            (effect as? Effect.Failed)?.takeIf { state is Resource.Success }?.let { News.Error(it.error) }
    }
}
