package ru.hh.applicant.feature.search_vacancy.full.domain.session

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import session.SearchSessionState

/**
 * The search sessions of one results screen, one for each context (list, map): the search each of them
 * shows. A change that is published (republish) is told as [News.SearchUpdated].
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
        }
    },
    newsPublisher = { wish, effect, _ ->
        if (wish is Wish.Update && wish.republish && effect is Effect.SessionChanged) {
            News.SearchUpdated(effect.session.search, wish.needRefresh, wish.eventSourceKey)
        } else {
            null
        }
    },
) {

    fun getSessionState(context: SearchContextType): SearchSessionState = state.sessionOf(context)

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
    }

    sealed class Effect {
        data class SessionChanged(val context: SearchContextType, val session: SearchSessionState) : Effect()

        object SessionsReset : Effect()
    }

    sealed class News {
        data class SearchUpdated(val search: Search, val reload: Boolean, val sourceKey: String?) : News()
    }

    private companion object {
        fun Wish.toEffect(state: State): Effect = when (this) {
            is Wish.Update -> Effect.SessionChanged(context, SearchSessionState(search(state.sessionOf(context).search)))
            is Wish.ResetSession -> Effect.SessionsReset
        }
    }
}
