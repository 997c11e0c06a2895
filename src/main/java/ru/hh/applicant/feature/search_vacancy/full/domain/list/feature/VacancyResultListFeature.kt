package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.shared.core.rx.SchedulersProvider
import vacancy.contracts.VacancyRespondActions

/**
 * What the result list does besides paging: brings back the vacancies of an employer hidden from the
 * search, with a progress shown meanwhile, and tells what the list's cards ask of the screen.
 */
class VacancyResultListFeature(
    hiddenSource: VacancyRespondActions,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<VacancyResultListFeature.Wish, VacancyResultListFeature.Effect, VacancyResultListFeature.State,
    VacancyResultListFeature.News>(
    initialState = State(),
    actor = { _, wish ->
        when (wish) {
            is Wish.LoadEmployers -> hiddenSource.restoreEmployer(wish.employerId)
                .andThen(Observable.just<Effect>(Effect.EmployerRestored))
                .onErrorReturn { Effect.RestoreFailed(it) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .startWith(Effect.RestoreStarted)
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.RestoreStarted -> state.copy(intermediateProgress = true)
            is Effect.EmployerRestored, is Effect.RestoreFailed -> state.copy(intermediateProgress = false)
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.EmployerRestored -> News.Restored
            is Effect.RestoreFailed -> News.RestoreEmployerError(effect.error)
            else -> null
        }
    },
    featureScheduler = TrampolineFeatureScheduler,
) {

    data class State(
        val intermediateProgress: Boolean = false,
        val intermediateProgressMessage: String? = null,
    )

    sealed class Wish {
        /** Shows the employer [employerId], hidden by the user, in the results again. */
        data class LoadEmployers(val employerId: String) : Wish()
    }

    sealed class Effect {
        object RestoreStarted : Effect()
        object EmployerRestored : Effect()
        data class RestoreFailed(val error: Throwable) : Effect()
    }

    sealed class News {
        object Restored : News()
        data class RestoreEmployerError(val error: Throwable) : News()
        data class ShowVacancy(val vacancy: SmallVacancy) : News()
        data class NeedShowCysaNex(val args: CysaNexArguments) : News()
        data class AddToFavoriteError(val isFavorite: Boolean, val error: Throwable) : News()

        /** Sign-in is needed first; [requestAction] is what to do after it. */
        data class OpenAuthScreen(val requestCode: Int, val requestAction: String) : News()
    }
}
