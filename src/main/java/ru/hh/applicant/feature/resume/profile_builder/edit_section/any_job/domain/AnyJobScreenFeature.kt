/*
 * Runs the any-job screen as an MVICore feature, whose bootstrapper asks for suggestions at the
 * start. The actor turns each wish into effects, the reducer folds those effects into state, and
 * the news publisher turns some of them into one-off events. Searches and the save run on the
 * background scheduler. Search answers carry their query, so an answer for an older text is
 * dropped. Picks are toggled by the position's text, and continuing saves the picked positions to
 * a resume through the builder view, then reports that resume and closes.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import position.ForbiddenPosition
import resource.Resource
import resume.builder.view.ResumeBuilderView
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import profilebuilder.ProfileBuilderR
import ru.hh.applicant.feature.suggestions.position.repository.PositionSuggestRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The any-job screen: the positions the server suggests for the resume's own title, the positions
 * found for the typed text and those picked; going on makes a resume for each picked position.
 */
@InjectConstructor
class AnyJobScreenFeature(
    params: AnyJobScreenParams,
    repository: PositionSuggestRepository,
    deps: ResumeBuilderView,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<AnyJobScreenFeature.Wish, AnyJobScreenFeature.Effect, AnyJobScreenFeature.State, AnyJobScreenFeature.News>(
    initialState = State(),
    bootstrapper = { Observable.just(Wish.LoadSuggestions) },
    actor = ActorImpl(params, repository, deps, schedulers),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // query is the last text typed. positions is the search result for that text: an empty success
    // when the text is blank, and loading with the old data while a search runs. suggestions
    // arrive once at the start. isLoading is true only while the save runs.
    data class State(
        val query: String = "",
        val positions: Resource<List<ForbiddenPosition>> = Resource.Success(emptyList()),
        val suggestions: List<ForbiddenPosition> = emptyList(),
        val selectedPositions: List<ForbiddenPosition> = emptyList(),
        val isLoading: Boolean = false,
    )

    // LoadSuggestions comes from the bootstrapper; PositionToggled names a position by its text.
    sealed interface Wish {
        data object LoadSuggestions : Wish
        data class SearchTextChanged(val text: String) : Wish
        data object ClearAll : Wish
        data class PositionToggled(val positionId: String, val newValue: Boolean) : Wish
        data class ContinueWithResume(val resumeId: String) : Wish
    }

    // Search results carry the query they answer, so the reducer can match them against the
    // current query.
    sealed interface Effect {
        data class SuggestionsLoaded(val suggestions: List<ForbiddenPosition>) : Effect
        data object SuggestionsFailed : Effect
        data class QueryChanged(val query: String) : Effect
        data class PositionsLoaded(val query: String, val positions: List<ForbiddenPosition>) : Effect
        data class PositionsFailed(val query: String, val error: Throwable) : Effect
        data class SelectionChanged(val selected: List<ForbiddenPosition>) : Effect
        data object SaveStarted : Effect
        data class Saved(val resumeId: String) : Effect
        data object Closed : Effect
        data class SaveFailed(val error: Throwable) : Effect
    }

    sealed interface News {
        data class ResumeSelected(val value: String) : News
        data class Error(val value: Throwable) : News
        data class Message(val value: TextRes) : News
        data object Close : News
    }

    private class ActorImpl(
        private val params: AnyJobScreenParams,
        private val repository: PositionSuggestRepository,
        private val deps: ResumeBuilderView,
        private val schedulers: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {

        /**
         * ContinueWithResume emits SaveStarted, then Saved and Closed once the builder view's save
         * completes, or SaveFailed in their place.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            // Positions like the resume's own, less the resume's own title.
            is Wish.LoadSuggestions -> search(params.resume.positionInfo.title)
                .map<Effect> { found ->
                    Effect.SuggestionsLoaded(found.filterNot { it.text.equals(params.resume.positionInfo.title, ignoreCase = true) })
                }
                .onErrorReturn { Effect.SuggestionsFailed }
            is Wish.SearchTextChanged -> if (wish.text.isBlank()) {
                // A blank text needs no search, and the reducer turns it into an empty result.
                Observable.just(Effect.QueryChanged(wish.text))
            } else {
                // QueryChanged goes first so the state holds the new query before the answer is
                // matched against it. For example, typing "dr" gives QueryChanged("dr"), then
                // PositionsLoaded("dr", …), or PositionsFailed if the search fails.
                search(wish.text)
                    .map<Effect> { Effect.PositionsLoaded(wish.text, it) }
                    .onErrorReturn { Effect.PositionsFailed(wish.text, it) }
                    .startWith(Effect.QueryChanged(wish.text))
            }
            is Wish.ClearAll -> Observable.just(Effect.SelectionChanged(emptyList()))
            is Wish.PositionToggled -> Observable.just(Effect.SelectionChanged(toggle(state, wish.positionId, wish.newValue)))
            is Wish.ContinueWithResume -> deps.saveResumePositions(wish.resumeId, state.selectedPositions)
                .subscribeOn(schedulers.backgroundScheduler())
                .andThen(Observable.just<Effect>(Effect.Saved(wish.resumeId), Effect.Closed))
                .onErrorReturn { Effect.SaveFailed(it) }
                .startWith(Effect.SaveStarted)
        }

        /**
         * Maps each suggest item to a position made of its name and professional roles, and turns
         * the single-value request into an observable for the actor.
         */
        private fun search(text: String): Observable<List<ForbiddenPosition>> =
            repository.getPositionSuggests(text)
                .subscribeOn(schedulers.backgroundScheduler())
                .map { items -> items.map { ForbiddenPosition(it.name, it.professionalRoles) } }
                .toObservable()

        /** The picked positions with [positionId] added or taken out; a typed name is a position too. */
        private fun toggle(state: State, positionId: String, newValue: Boolean): List<ForbiddenPosition> {
            // Every pick with that text is removed first, so a position is never listed twice.
            val rest = state.selectedPositions.filterNot { it.text == positionId }
            if (!newValue) return rest
            // Looks for the position in the search results, then the suggestions, then the picks,
            // and takes the first with that text, so its roles are kept. For example, toggling on
            // "Driver" when it appears only in the suggestions adds that suggestion's entry.
            val position = (state.positions.data.orEmpty() + state.suggestions + state.selectedPositions)
                .firstOrNull { it.text == positionId } ?: ForbiddenPosition(positionId, emptyList())
            // The position is added at the end, so picking a position that is already picked moves
            // it last.
            return rest + position
        }
    }

    private class ReducerImpl : Reducer<State, Effect> {
        /**
         * SuggestionsFailed and Closed leave the state as it is; they matter only as news.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.SuggestionsLoaded -> state.copy(suggestions = effect.suggestions)
            is Effect.QueryChanged -> state.copy(
                query = effect.query,
                positions = if (effect.query.isBlank()) Resource.Success(emptyList()) else Resource.Loading(state.positions.data),
            )
            // An answer for a text typed over since is dropped.
            is Effect.PositionsLoaded -> if (effect.query == state.query) state.copy(positions = Resource.Success(effect.positions)) else state
            is Effect.PositionsFailed -> if (effect.query == state.query) state.copy(positions = Resource.Failure(effect.error)) else state
            is Effect.SelectionChanged -> state.copy(selectedPositions = effect.selected)
            is Effect.SaveStarted -> state.copy(isLoading = true)
            is Effect.Saved -> state.copy(isLoading = false)
            is Effect.SaveFailed -> state.copy(isLoading = false)
            is Effect.SuggestionsFailed, is Effect.Closed -> state
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * Only Saved, SuggestionsFailed, Closed and SaveFailed produce news; every other effect
         * changes the state only.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Saved -> News.ResumeSelected(effect.resumeId)
            // Without them the list stays empty until a text is typed.
            is Effect.SuggestionsFailed -> News.Message(TextRes.fromRes(ProfileBuilderR.error_title_res))
            is Effect.Closed -> News.Close
            is Effect.SaveFailed -> News.Error(effect.error)
            else -> null
        }
    }
}
