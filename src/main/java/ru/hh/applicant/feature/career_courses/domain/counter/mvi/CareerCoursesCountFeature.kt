package ru.hh.applicant.feature.career_courses.domain.counter.mvi

import career.courses.CareerCoursesCount
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose
import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature.Effect
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature.State
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature.Wish
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * How many career courses there are. It loads the count when it starts and again on each Load
 * wish; until a load succeeds, state.data is null. The app keeps no record of the courses a user
 * has opened, so every course counts as unviewed.
 */
@InjectConstructor
class CareerCoursesCountFeature(
    repository: CareerCoursesRepository,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<Wish, Effect, State, Nothing>(
    initialState = State(),
    bootstrapper = { Observable.just(Wish.Load) },
    actor = ActorImpl(repository, schedulers),
    reducer = { state, effect ->
        when (effect) {
            is Effect.Loaded -> State(Data(effect.count))
            Effect.Failed -> state
        }
    },
) {

    data class State(val data: Data? = null)

    data class Data(val count: CareerCoursesCount)

    sealed interface Wish {
        data object Load : Wish
    }

    sealed interface Effect {
        data class Loaded(val count: CareerCoursesCount) : Effect
        data object Failed : Effect
    }

    private class ActorImpl(
        private val repository: CareerCoursesRepository,
        private val schedulers: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, action: Wish): Observable<out Effect> =
            repository.getCourses(CareerCoursePurpose.ALL, 0, 1)
                .map<Effect> { Effect.Loaded(CareerCoursesCount(count = it.totalCount, unviewedCount = it.totalCount)) }
                .onErrorReturnItem(Effect.Failed)
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .toObservable()
    }
}
