/*
 * MVICore actor-reducer feature for picking professional roles. The bootstrapper sends
 * LoadCategories once at start. The actor turns each Wish into an Effect, the reducer folds that
 * Effect into State, and the news publisher reports a finished single choice or a load failure.
 * Selection rules read the current State, so each pick builds on the selection left by earlier
 * effects.
 */
package ru.hh.shared.feature.suggestions.role.domain.mvi

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesSelectMode
import toothpick.InjectConstructor

/**
 * The professional roles suggest's selection: the dictionary's categories (loaded at the start), the
 * query typed and the roles picked, starting from the params' ones. A single choice picks one role
 * and is done; a multiple choice turns a role on and off, adding none past the params' maximum.
 */
@InjectConstructor
class SuggestProfessionalRoleFeature(
    params: ProfessionalRolesParams,
    interactor: ProfessionalRoleInteractor,
) : ActorReducerFeature<SuggestProfessionalRoleFeature.Wish, SuggestProfessionalRoleFeature.Effect,
    SuggestProfessionalRoleFeature.State, SuggestProfessionalRoleFeature.News>(
    initialState = State(selectMode = params.selectMode, selectedRoleIds = params.selectedProfessionalRoleIds),
    bootstrapper = { Observable.just(Wish.LoadCategories) },
    actor = ActorImpl(interactor, params.maxRolesCount),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // defaultRoles is computed when the State is constructed, so each copy() with new categories
    // recomputes it. distinctBy keeps the first occurrence of a role that sits in several
    // categories.
    data class State(
        val selectMode: ProfessionalRolesSelectMode,
        val query: String = "",
        val categories: List<ProfessionalCategory> = emptyList(),
        val selectedRoleIds: List<String>,
    ) {
        /** The roles the categories offer first, each once. */
        val defaultRoles: List<ProfessionalRole> =
            categories.flatMap { category -> category.roles.filter { it.isDefault } }.distinctBy { it.id }
    }

    sealed class Wish {
        object LoadCategories : Wish()
        data class QueryChanged(val query: String) : Wish()
        data class SelectRole(val role: ProfessionalRole) : Wish()
    }

    // SelectionChanged carries the whole new id list rather than a delta, so the reducer simply
    // replaces the list.
    sealed class Effect {
        data class CategoriesLoaded(val categories: List<ProfessionalCategory>) : Effect()
        data class CategoriesFailed(val error: Throwable) : Effect()
        data class QueryChanged(val query: String) : Effect()
        data class SelectionChanged(val selectedRoleIds: List<String>, val isDone: Boolean) : Effect()
    }

    sealed class News {
        /** A single choice picked its role. */
        object Done : News()

        /** The categories could not be loaded. */
        data class Other(val error: Throwable) : News()
    }

    // A null maxRolesCount means there is no limit.
    private class ActorImpl(
        private val interactor: ProfessionalRoleInteractor,
        private val maxRolesCount: Int?,
    ) : Actor<State, Wish, Effect> {

        override fun invoke(state: State, action: Wish): Observable<out Effect> = when (action) {
            // A load error becomes a CategoriesFailed effect instead of terminating the stream, so
            // the feature keeps working with empty categories.
            Wish.LoadCategories -> interactor.getProfessionalCategories()
                .toObservable()
                .map<Effect> { Effect.CategoriesLoaded(it) }
                .onErrorReturn { Effect.CategoriesFailed(it) }
            is Wish.QueryChanged -> Observable.just(Effect.QueryChanged(action.query))
            is Wish.SelectRole -> select(state, action.role.id)
        }

        /**
         * Cases are checked in order. Single mode always replaces the list with the one id and
         * marks it done, even if the role was already picked. Multiple mode removes a picked role,
         * ignores a new one at the limit, and otherwise appends it. For example, with max 2 and
         * [a, b], tapping b gives [a] and tapping c gives no effect; with [a], tapping c gives [a,
         * c].
         */
        private fun select(state: State, roleId: String): Observable<Effect> {
            val selected = state.selectedRoleIds
            return when {
                state.selectMode == ProfessionalRolesSelectMode.SINGLE ->
                    Observable.just(Effect.SelectionChanged(listOf(roleId), isDone = true))
                roleId in selected -> Observable.just(Effect.SelectionChanged(selected - roleId, isDone = false))
                // Removal is checked before this limit, so roles can still be unticked at the
                // limit. A blocked addition emits no effect and no news. A maximum of 0 blocks
                // every addition, and a preset already over the maximum is kept as it is.
                maxRolesCount != null && selected.size >= maxRolesCount -> Observable.empty()
                else -> Observable.just(Effect.SelectionChanged(selected + roleId, isDone = false))
            }
        }
    }

    // A load failure leaves State unchanged; it surfaces only as News.Other.
    private class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.CategoriesLoaded -> state.copy(categories = effect.categories)
            is Effect.CategoriesFailed -> state
            is Effect.QueryChanged -> state.copy(query = effect.query)
            is Effect.SelectionChanged -> state.copy(selectedRoleIds = effect.selectedRoleIds)
        }
    }

    private class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * News depends only on the effect. Query changes, loads and multiple-mode toggles emit no
         * news.
         */
        override fun invoke(action: Wish, effect: Effect, state: State): News? = when {
            effect is Effect.SelectionChanged && effect.isDone -> News.Done
            effect is Effect.CategoriesFailed -> News.Other(effect.error)
            else -> null
        }
    }
}
