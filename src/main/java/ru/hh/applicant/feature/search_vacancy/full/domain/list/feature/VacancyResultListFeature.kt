/*
 * The side actions of the result list, built as an MVICore actor-reducer feature. The actor turns
 * each wish into effects, the reducer only switches the progress flag, and the news publisher
 * turns effects into news for the screen. An employer restore runs on the background scheduler and
 * reports on the main one. RestoreStarted is emitted first, so the progress is on before the call
 * ends. The long-tap lookup reads the pagination feature's current state, so it finds only
 * vacancies that are already loaded.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListPaginationFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.FavoriteVacancyActions
import vacancy.contracts.VacancyRespondActions

/**
 * What the result list does besides paging: brings back the vacancies of an employer hidden from the
 * search, with a progress shown meanwhile, and takes the cards' actions: a long tap offers to hide the
 * vacancy (one of the list's pages), the contacts open, the star changes the favorites of a signed-in
 * user or asks to sign in first.
 */
class VacancyResultListFeature(
    hiddenSource: VacancyRespondActions,
    favoriteActions: FavoriteVacancyActions,
    authSource: FavoriteStatus,
    paginationFeature: VacancyResultListPaginationFeature,
    initParams: SearchVacancyInitParams,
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
            is Event.VacancyLongClicked -> (paginationFeature.state as? PaginationState.LoadableValue)?.items
                ?.firstOrNull { it.id == wish.vacancy.vacancyId }
                ?.let { Observable.just<Effect>(Effect.Told(News.ShowVacancy(it))) }
                ?: Observable.empty()
            is Event.ContactsClicked ->
                Observable.just(Effect.Told(News.NeedShowCysaNex(CysaNexArguments(wish.vacancyId, wish.employer, wish.advContext))))
            is Event.FavoriteClicked -> if (!authSource.getFavorite()) {
                // When getFavorite answers false, nothing is changed. The news carries request
                // code 1 and the vacancy id to the sign-in screen.
                Observable.just(Effect.Told(News.OpenAuthScreen(FAVORITE_AUTH_REQUEST_CODE, wish.vacancyId)))
            } else {
                // The card tells whether the vacancy is a favorite now: the star turns that over.
                favoriteActions.changeFavoriteState(
                    wish.vacancyId, !wish.isFavorite, initParams.hhtmLabel, wish.advContext, wish.isFromRecommendedVacancy,
                )
                    .andThen(Observable.empty<Effect>())
                    .onErrorReturn { Effect.Told(News.AddToFavoriteError(wish.isFavorite, it)) }
                    .subscribeOn(schedulers.backgroundScheduler())
                    .observeOn(schedulers.mainScheduler())
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.RestoreStarted -> state.copy(intermediateProgress = true)
            is Effect.EmployerRestored, is Effect.RestoreFailed -> state.copy(intermediateProgress = false)
            is Effect.Told -> state
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.EmployerRestored -> News.Restored
            is Effect.RestoreFailed -> News.RestoreEmployerError(effect.error)
            is Effect.Told -> effect.news
            else -> null
        }
    },
    featureScheduler = TrampolineFeatureScheduler,
) {

    // intermediateProgress turns true at RestoreStarted and back to false at EmployerRestored or
    // RestoreFailed, so only an employer restore moves it.
    data class State(
        val intermediateProgress: Boolean = false,
        val intermediateProgressMessage: String? = null,
    )

    // LoadEmployers extends Wish directly, and the card actions extend it through Event, so the
    // actor's single when handles both kinds.
    sealed class Wish {
        /** Shows the employer [employerId], hidden by the user, in the results again. */
        data class LoadEmployers(val employerId: String) : Wish()
    }

    /** A card's action. */
    sealed class Event : Wish() {
        /**
         * Only the card's vacancyId is used. It picks the matching SmallVacancy from the loaded
         * pages, and nothing is told when the pages are not loadable or no vacancy matches.
         */
        data class VacancyLongClicked(val vacancy: VacancyCardCommonData) : Event()

        data class ContactsClicked(val vacancyId: String, val employer: Employer, val advContext: String?) : Event()

        /**
         * A successful change publishes no news, because that branch then completes with an empty
         * stream. A failure reports this isFavorite, the state from before the tap, in
         * AddToFavoriteError.
         */
        data class FavoriteClicked(
            val vacancyId: String,
            val isFavorite: Boolean,
            val advContext: String?,
            val isFromRecommendedVacancy: Boolean,
        ) : Event()
    }

    // Told carries news that is already built and leaves the state as it is. This lets the actor
    // send news without a state change.
    sealed class Effect {
        object RestoreStarted : Effect()
        object EmployerRestored : Effect()
        data class RestoreFailed(val error: Throwable) : Effect()
        data class Told(val news: News) : Effect()
    }

    // The news publisher builds Restored and RestoreEmployerError from the restore effects. Every
    // other news arrives ready inside Told, and RestoreStarted publishes nothing.
    sealed class News {
        object Restored : News()
        data class RestoreEmployerError(val error: Throwable) : News()
        data class ShowVacancy(val vacancy: SmallVacancy) : News()
        data class NeedShowCysaNex(val args: CysaNexArguments) : News()
        data class AddToFavoriteError(val isFavorite: Boolean, val error: Throwable) : News()

        /** Sign-in is needed first; [requestAction] (the vacancy) is what to do after it. */
        data class OpenAuthScreen(val requestCode: Int, val requestAction: String) : News()
    }

    companion object {
        /**
         * It is sent as requestCode in OpenAuthScreen by the favorite branch, and it is public, so
         * code outside the feature can read it.
         */
        const val FAVORITE_AUTH_REQUEST_CODE = 1
    }
}
