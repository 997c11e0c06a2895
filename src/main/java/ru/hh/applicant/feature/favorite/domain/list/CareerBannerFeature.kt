/*
 * Loads a career banner cell for the favorite list, keyed by the vacancy name the list supplies.
 * Each UpdateVacancyName wish goes to ActorImpl, which reads State to clear, skip or load, and
 * emits effects that ReducerImpl folds back into State. ActorImpl keeps one cancel subject across
 * wishes, so a new load or an empty name stops any load still running.
 */
package ru.hh.applicant.feature.favorite.domain.list

import com.badoo.mvicore.feature.ActorReducerFeature
import cells.base.BaseCell
import deps.CareerDeps
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.favorite.domain.list.CareerBannerFeature.Effect
import ru.hh.applicant.feature.favorite.domain.list.CareerBannerFeature.State
import ru.hh.applicant.feature.favorite.domain.list.CareerBannerFeature.Wish
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import ru.hh.shared.core.rx.observableOf
import toothpick.InjectConstructor

@InjectConstructor
class CareerBannerFeature(
    actor: ActorImpl,
    reducer: ReducerImpl
) : ActorReducerFeature<Wish, Effect, State, Nothing>(
    initialState = State(),
    actor = actor,
    reducer = reducer
) {

    /**
     * lastUsedVacancyName is set only when a load finishes, with or without a banner, and
     * VacanciesNotFound resets it to null.
     */
    data class State(
        val careerCell: Resource<BaseCell> = Resource.Empty,
        val lastUsedVacancyName: String? = null
    )

    sealed interface Wish {
        data class UpdateVacancyName(val vacancyName: String) : Wish
    }

    sealed interface Effect {
        data object BannerLoading : Effect
        data object VacanciesNotFound : Effect
        data class BannerNotAvailable(val vacancyName: String) : Effect
        data class BannerLoaded(
            val careerCell: BaseCell,
            val vacancyName: String
        ) : Effect
    }

    @InjectConstructor
    class ActorImpl(
        private val deps: CareerDeps,
        private val schedulersProvider: SchedulersProvider
    ) : (State, Wish) -> Observable<out Effect> {

        /**
         * Fired before each new load and on an empty name, and every earlier load listens through
         * takeUntil. A PublishSubject does not replay, so the signal sent just before a load
         * subscribes never stops that same load.
         */
        private val cancelSignal = PublishSubject.create<Unit>()

        override fun invoke(
            state: State,
            wish: Wish
        ): Observable<out Effect> = when (wish) {
            is Wish.UpdateVacancyName -> updateCareerBanner(state, wish)
        }

        /**
         * Example: with name A and a Success cell, wish A emits nothing, while wish B cancels A's
         * stream and loads B. A Failure cell for A does not match the skip branch, so a repeated
         * wish A retries the load.
         */
        private fun updateCareerBanner(state: State, wish: Wish.UpdateVacancyName): Observable<out Effect> = when {
            wish.vacancyName.isEmpty() -> {
                cancelSignal.onNext(Unit)
                observableOf(Effect.VacanciesNotFound)
            }
            // уже загружено
            wish.vacancyName == state.lastUsedVacancyName
                    && state.careerCell is Resource.Success -> Observable.empty()
            // нужно загрузить баннер
            else -> {
                cancelSignal.onNext(Unit)
                // A null result from orNull becomes BannerNotAvailable, which still records the
                // name.
                deps.loadCareerCell(wish.vacancyName, HhtmContext.FAVORITE_LIST)
                    .map { banner ->
                        banner.orNull()
                            ?.let { Effect.BannerLoaded(it, wish.vacancyName) }
                            ?: Effect.BannerNotAvailable(wish.vacancyName)
                    }
                    .startWith(Effect.BannerLoading)
                    .takeUntil(cancelSignal)
                    .applySchedulers(schedulersProvider)
            }
        }
    }

    @InjectConstructor
    class ReducerImpl : (State, Effect) -> State {

        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // Once some name has been recorded, the old banner data stays inside Loading until the
            // next one arrives. With no recorded name there is nothing to keep, so the cell stays
            // Empty.
            Effect.BannerLoading -> state.copy(
                careerCell = if (state.lastUsedVacancyName == null) {
                    Resource.Empty
                } else {
                    Resource.Loading(value = state.careerCell.data)
                }
            )

            is Effect.BannerLoaded -> state.copy(
                careerCell = Resource.Success(effect.careerCell),
                lastUsedVacancyName = effect.vacancyName
            )
            is Effect.BannerNotAvailable -> state.copy(
                careerCell = Resource.Failure(IllegalStateException("careerCell not available")),
                lastUsedVacancyName = effect.vacancyName
            )

            // Clearing the name makes the next BannerLoading give Empty rather than Loading.
            Effect.VacanciesNotFound -> state.copy(
                careerCell = Resource.Failure(IllegalStateException("vacancies list is empty")),
                lastUsedVacancyName = null
            )
        }

    }

}
