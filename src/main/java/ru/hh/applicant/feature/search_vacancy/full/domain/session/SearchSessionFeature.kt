package ru.hh.applicant.feature.search_vacancy.full.domain.session

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import session.SearchSessionState

/**
 * The search sessions of one results screen, one for each context (list, map): the search each of them
 * shows. A change that is published (republish), a refresh or a search run again is told as [News.Changed];
 * a change that is not published as [News.Other].
 */
class SearchSessionFeature @Inject constructor(
    initParams: SearchVacancyInitParams,
) : ActorReducerFeature<SearchSessionFeature.Wish, SearchSessionFeature.Effect, SearchSessionFeature.State, SearchSessionFeature.News>(
    initialState = State(initParams.search),
    actor = { state, wish -> Observable.just(wish.toEffect(state)) },
    reducer = { state, effect ->
        when (effect) {
            is Effect.SessionChanged -> state.copy(sessions = state.sessions + (effect.context to effect.session))
            is Effect.SessionsReset -> state.copy(sessions = emptyMap())
            is Effect.Republished -> state
        }
    },
    newsPublisher = { wish, effect, _ ->
        when {
            wish is Wish.Update && effect is Effect.SessionChanged -> if (wish.republish) {
                News.Changed(effect.session.search, wish.needRefresh, wish.eventSourceKey)
            } else {
                News.Other(effect.old, effect.session.search)
            }
            effect is Effect.Republished -> News.Changed(effect.search, reload = true, eventSourceKey = effect.eventSourceKey)
            else -> null
        }
    },
) {

    fun getSessionState(context: SearchContextType): SearchSessionState = state.sessionOf(context)

    fun searchSessionState(context: SearchContextType): SearchSessionState = getSessionState(context)

    /** The session of [context] now and at each change. */
    fun observeState(context: SearchContextType): Observable<SearchSessionState> =
        Observable.wrap(this).map { it.sessionOf(context) }.distinctUntilChanged()

    /**
     * [initial] is the search the screen was opened with; a context that has no session yet starts from it.
     */
    data class State(
        val initial: Search,
        val sessions: Map<SearchContextType, SearchSessionState> = emptyMap(),
    ) {
        fun sessionOf(context: SearchContextType): SearchSessionState =
            sessions[context] ?: SearchSessionState(initial.copy(context = context))
    }

    sealed class Wish {

        /**
         * Changes the search of [context]. [republish] tells the change as news; [needRefresh] asks the
         * list to load it again.
         */
        data class Update(
            val search: (Search) -> Search,
            val republish: Boolean,
            val needRefresh: Boolean,
            val eventSourceKey: String?,
            val context: SearchContextType,
            val payload: Any? = null,
        ) : Wish()

        /** Puts every context back to the search the screen was opened with. */
        data class ResetSession(val sourceKey: String?) : Wish()

        /** Runs the search of [context] again as it is, told under [eventSourceKey]. */
        data class UpdateSearch(val eventSourceKey: String?, val context: SearchContextType = SearchContextType.LIST) : Wish()

        /** Runs the list's search again, as when the data it depends on (the favorites, the sign-in) changed. */
        data class Refresh(val payload: Any?) : Wish()

        /** The first page of the list's search came in: its search counts what was found. */
        data class Loaded(val result: FoundVacancyListResult) : Wish()
    }

    sealed class Effect {
        data class SessionChanged(
            val context: SearchContextType,
            val session: SearchSessionState,
            val old: Search? = null,
        ) : Effect()

        object SessionsReset : Effect()

        data class Republished(val search: Search, val eventSourceKey: String?) : Effect()
    }

    sealed class News {
        /**
         * A search to show: [reload] asks the lists to load it again. Without a [search] (none set) and
         * without a reload (not shown) a list keeps what it has.
         */
        data class Changed(val search: Search?, val reload: Boolean, val eventSourceKey: String?) : News() {
            fun isSearchSet(): Boolean = search != null

            fun isVisible(): Boolean = reload
        }

        /** The search of a context changed without being published. */
        data class Other(val oldSearch: Search?, val newSearch: Search?) : News()
    }

    private companion object {
        fun Wish.toEffect(state: State): Effect = when (this) {
            is Wish.Update -> state.sessionOf(context).search.let { old ->
                Effect.SessionChanged(context, SearchSessionState(search(old)), old)
            }
            is Wish.ResetSession -> Effect.SessionsReset
            is Wish.UpdateSearch -> Effect.Republished(state.sessionOf(context).search, eventSourceKey)
            is Wish.Refresh -> Effect.Republished(state.sessionOf(SearchContextType.LIST).search, null)
            is Wish.Loaded -> state.sessionOf(SearchContextType.LIST).search.let { search ->
                Effect.SessionChanged(
                    SearchContextType.LIST,
                    SearchSessionState(search.copy(info = search.info.copy(itemCount = result.total))),
                    search,
                )
            }
        }
    }
}
