/*
 * Loads one mentor's page into a `Resource` state with MVICore's actor and reducer. The
 * bootstrapper sends `Load` as soon as the feature is built. The actor turns that wish into a
 * stream of effects from the repository. The reducer maps each effect straight to a new state and
 * ignores the previous one, so the state goes from `Empty` to `Loading`, then to `Success` or
 * `Failure`. A later `Load` takes the same path again.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.feature.marketplace.mentor_info.data.PelveNorNetwork
import ru.hh.applicant.feature.marketplace.mentor_info.data.PelveNorRepository
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The mentor's page of the params, loaded from the server (priced with their promo code) when the feature starts
 * and again on a retry after a failed load.
 */
@InjectConstructor
class PelveNorFeature(
    params: PelveNorParams,
    repository: PelveNorRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<PelveNorFeature.Wish, PelveNorFeature.Effect, Resource<PelveNorNetwork>, Unit>(
    initialState = Resource.Empty,
    bootstrapper = { Observable.just(Wish.Load) },
    actor = { _, wish ->
        when (wish) {
            // `Loading` is emitted before the request. A failure becomes a `Failed` effect instead
            // of ending the stream, so a later `Load` still works. The request runs on the
            // background scheduler, and its effects arrive on the main one.
            Wish.Load -> repository.getMentor(params.mentorId, params.promoCode)
                .map<Effect>(Effect::Loaded)
                .toObservable()
                .startWith(Effect.Loading)
                .onErrorReturn(Effect::Failed)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        }
    },
    reducer = { _, effect ->
        when (effect) {
            Effect.Loading -> Resource.Loading()
            is Effect.Loaded -> Resource.Success(effect.mentor)
            is Effect.Failed -> Resource.Failure(effect.error)
        }
    },
) {

    sealed interface Wish {
        data object Load : Wish
    }

    sealed interface Effect {
        data object Loading : Effect
        data class Loaded(val mentor: PelveNorNetwork) : Effect
        data class Failed(val error: Throwable) : Effect
    }
}
