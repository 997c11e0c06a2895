/*
 * MVICore feature for the main search cell. Its bootstrapper turns each signal from
 * MainSearchEventInteractor into a SearchChanged wish. The actor then reads
 * LocalSearchInteractor's current search, the reducer stores that search in the state, and the
 * news publisher asks to open it with a MAIN hhtm label. A Start wish only produces SearchClick
 * news and leaves the state as it was.
 */
package ru.hh.applicant.feature.search.main_search.domain.mvi

import app.resume.period.SearchParams
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import mvi.MainSearchNews
import mvi.MainSearchState
import mvi.MainSearchWish
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.search.core.search_core.search.LocalSearchInteractor
import ru.hh.applicant.feature.search.main_search.domain.interactor.MainSearchEventInteractor
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The main search: a tap on the filters becomes [MainSearchNews.SearchClick]; a search changed
 * from outside is kept and run ([MainSearchNews.OpenSearch]).
 */
@InjectConstructor
internal class MainSearchStateFeature(
    localSearchInteractor: LocalSearchInteractor,
    eventInteractor: MainSearchEventInteractor,
) : ActorReducerFeature<MainSearchWish, MainSearchStateFeature.Effect, MainSearchState, MainSearchNews>(
    initialState = MainSearchState(),
    bootstrapper = { eventInteractor.observeChanges().map { MainSearchWish.SearchChanged } },
    actor = { _, wish ->
        when (wish) {
            MainSearchWish.Start -> Observable.just(Effect.FiltersClicked)
            // The search is read when the wish is handled, not when the signal fired, so the
            // latest local search is stored and opened.
            MainSearchWish.SearchChanged -> Observable.just(Effect.SearchChanged(localSearchInteractor.getCurrentSearch()))
        }
    },
    reducer = { state, effect ->
        when (effect) {
            // A filters tap carries no data, so the state is returned unchanged.
            Effect.FiltersClicked -> state
            is Effect.SearchChanged -> state.copy(search = effect.search)
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            Effect.FiltersClicked -> MainSearchNews.SearchClick
            is Effect.SearchChanged -> MainSearchNews.OpenSearch(SearchParams(effect.search, HhtmLabel.create(HhtmContext.MAIN)))
        }
    },
) {

    sealed class Effect {
        object FiltersClicked : Effect()
        data class SearchChanged(val search: Search) : Effect()
    }
}
