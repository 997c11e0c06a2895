/*
 * Keeps the verifiable skills as a Resource, starting from Loading with no data and publishing no
 * news. A Refresh wish runs one server request, and the reducer turns its effects into Loading,
 * Success or Failure.
 */
package ru.hh.applicant.feature.skills_verification.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The applicant's skills and languages that can be verified: loaded from the server on Refresh,
 * the loaded ones kept shown while they load again.
 */
@InjectConstructor
class VerifiableSkillsFeature(
    repository: DalleNorRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<VerifiableSkillsFeature.Wish, VerifiableSkillsFeature.Effect, Resource<List<VerifiableSkill>>, Nothing>(
    initialState = Resource.Loading(),
    actor = { _, wish ->
        when (wish) {
            // Started is emitted first, on the subscribing thread, before the request runs on io;
            // a failed request becomes a Failed effect rather than an error of the stream.
            Wish.Refresh -> repository.getVerifiableSkills()
                .map<Effect> { Effect.Loaded(it) }
                .onErrorReturn { Effect.Failed(it) }
                .toObservable()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .startWith(Effect.Started)
        }
    },
    reducer = { state, effect ->
        when (effect) {
            // Keeps what was already shown: Success of [a, b] becomes Loading of [a, b], while
            // Failed builds its Failure from the error alone.
            Effect.Started -> Resource.Loading(state.data)
            is Effect.Loaded -> Resource.Success(effect.skills)
            is Effect.Failed -> Resource.Failure(effect.error)
        }
    },
    featureScheduler = TrampolineFeatureScheduler,
) {

    sealed interface Wish {
        data object Refresh : Wish
    }

    sealed interface Effect {
        data object Started : Effect
        data class Loaded(val skills: List<VerifiableSkill>) : Effect
        data class Failed(val error: Throwable) : Effect
    }
}
