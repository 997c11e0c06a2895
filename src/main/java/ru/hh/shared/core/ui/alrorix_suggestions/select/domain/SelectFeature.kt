/*
 * Drives a selection screen with the MVICore actor–reducer pattern: it loads a searchable list of
 * items, tracks which of them are picked, applies the picked set and handles leaving the screen,
 * with an optional alert for unsaved changes. Wishes go to ActorImpl, which calls SelectDelegate
 * and turns the results into Effects. ReducerImpl folds those Effects into State.
 * NewsPublisherImpl turns successful loads, alerts and exits into News for the UI.
 * PostProcessorImpl can feed Apply back in after a selection change. The bootstrapper starts
 * everything with an empty-query load, and the selection stays Empty until a load succeeds.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.domain

import com.badoo.mvicore.feature.ActorReducerFeature
import events.SelectedEvent
import ids.sameIds
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import resource.Resource
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.Effect
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.News
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.State
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature.Wish
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.toObservable
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.selectedIds
import toothpick.InjectConstructor

/**
 * Starting with selectedItems Empty is what makes the first load fetch the initial selection from
 * the delegate.
 */
@InjectConstructor
class SelectFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    newsPublisher: NewsPublisherImpl,
    bootstrapper: BootstrapperImpl,
    postProcessor: PostProcessorImpl
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(
        query = null,
        items = Resource.Empty,
        selectedItems = Resource.Empty,
        maxSelectionReached = false,
        currentExitAction = null
    ),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
    postProcessor = postProcessor,
) {
    sealed interface Wish {
        data class Load(val query: String) : Wish
        data object Reload : Wish
        data class SwitchItemSelection(val item: SelectItemData) : Wish
        data object Apply : Wish
        data class Exit(val action: ExitAction) : Wish
        /**
         * Leads to an exit only when delegate.isConfirmRequired() is true; otherwise nothing is
         * emitted.
         */
        data object LinkActionApply : Wish
        /**
         * Carries out the exit action that an earlier ShowAlert stored in state.
         */
        data object ConfirmExit : Wish
        data object Reset : Wish
    }

    sealed interface Effect {
        data class SwitchItemSelection(val item: SelectItemData) : Effect
        /**
         * initialSelectedItems is non-null only on a successful first load, and only then does the
         * reducer replace the selection with it.
         */
        data class Load(
            val newQuery: String,
            val items: Resource<List<ShortSelectItem>>,
            val initialSelectedItems: List<SelectItemData>? = null
        ) : Effect

        data class ShowAlert(val exitAction: ExitAction) : Effect
        data class Exit(val action: ExitAction) : Effect
    }

    /**
     * currentExitAction is set by ShowAlert and cleared by every Load and selection toggle.
     */
    data class State(
        val query: String?,
        val items: Resource<List<ShortSelectItem>>,
        val selectedItems: Resource<List<SelectItemData>>,
        val maxSelectionReached: Boolean,
        val currentExitAction: ExitAction? = null
    )

    sealed interface News {
        data object Loaded : News
        data class ShowAlert(val exitAction: ExitAction) : News
        data class Exit(val action: ExitAction) : News
    }

    enum class ExitAction {
        Close,
        Back
    }

    @InjectConstructor
    class ActorImpl(
        private val schedulersProvider: SchedulersProvider,
        private val params: SelectParams,
        private val delegate: SelectDelegate,
        private val publisher: SelectInternalPublisher,
        private val analytics: SelectAnalytics
    ) : Function2<State, Wish, Observable<out Effect>> {

        /**
         * Each loadItems call emits here before building its chain, which ends any earlier chain
         * through takeUntil. The new chain subscribes later, so it misses that emission.
         */
        private val cancelSubject = PublishSubject.create<Unit>()

        /**
         * publisher.emit and analytics run when this is called, not on subscription. Exit(Back) is
         * emitted only after applySelected completes, so an error there means no exit.
         */
        private fun applySelection(items: List<SelectItemData>): Observable<out Effect> {
            return with(params) {
                publisher.emit(SelectedEvent(items, requestCode))
                if (analyticsParams.useDefaultAnalytics) {
                    analytics.onFormSubmit(items)
                }
                delegate.applySelected(requestCode, items)
                    .subscribeOn(schedulersProvider.backgroundScheduler())
                    .observeOn(schedulersProvider.mainScheduler())
                    .andThen(Observable.just(Effect.Exit(ExitAction.Back)))
            }
        }

        /**
         * Returns false while the selection is not loaded. Otherwise it compares the current ids
         * with the ids from params using sameIds.
         */
        private fun hasChangedSelection(state: State): Boolean {
            val selected = state.selectedItems.data ?: return false
            val old = params.selectedIds()
            val new = selected.map { it.id }
            return !old.sameIds(new)
        }

        private fun searchItems(
            newQuery: String,
            selectedItems: List<SelectItemData>
        ): Single<List<ShortSelectItem>> {
            return when (params.selectType) {
                is SelectParams.SelectMode.Single -> {
                    // Single mode passes only the first selected item, or null if none is
                    // selected.
                    delegate.searchSingle(newQuery, selectedItems.firstOrNull())
                }
                is SelectParams.SelectMode.Multiple -> {
                    delegate.searchMultiple(newQuery, selectedItems)
                }
            }
        }

        /**
         * On the first load the selection comes from the delegate by the ids in params. Later
         * loads reuse the state's list, or an empty list.
         */
        private fun initialSelection(
            state: State,
            initialLoading: Boolean
        ): Single<List<SelectItemData>> {
            return if (initialLoading) {
                delegate.loadInitial(params.selectedIds())
            } else {
                Single.just(state.selectedItems.data ?: emptyList())
            }
        }

        private fun linkActionApply(state: State): Observable<out Effect> {
            return if (delegate.isConfirmRequired()) {
                exitOrAlert(state, ExitAction.Back)
            } else {
                Observable.empty()
            }
        }

        private fun loadItems(
            state: State,
            newQuery: String
        ): Observable<out Effect> {
            // Cancels a load that is still running
            cancelSubject.onNext(Unit)
            // Loading state is shown only when there are no items yet or the last load failed
            val loading = state.items is Resource.Empty || state.items is Resource.Failure
            // selectedItems stays Empty after a failed first load, because the reducer keeps the
            // old selection on Failure, so the next load fetches the initial selection again.
            val initialLoading = state.selectedItems is Resource.Empty
            return initialSelection(state, initialLoading)
                .flatMap { selectedItems ->
                    searchItems(newQuery, selectedItems)
                        .map { Pair(it, if (initialLoading) selectedItems else null) }
                }
                .toObservable()
                .map<Effect> {
                    Effect.Load(
                        newQuery = newQuery,
                        items = Resource.Success(it.first),
                        initialSelectedItems = it.second
                    )
                }
                .let {
                    if (loading) {
                        // Emitted first, so the UI sees Loading before the result or failure.
                        it.startWith(
                            Effect.Load(
                                newQuery = newQuery,
                                items = Resource.Loading()
                            )
                        )
                    } else {
                        it
                    }
                }
                .onErrorReturn {
                    // Errors from either the initial selection or the search become a Failure
                    // load. Because items is then a Failure, the next load shows Loading again.
                    Effect.Load(
                        newQuery = newQuery,
                        items = Resource.Failure(it)
                    )
                }
                .takeUntil(cancelSubject)
                .subscribeOn(schedulersProvider.backgroundScheduler())
                .observeOn(schedulersProvider.mainScheduler())
        }

        private fun confirmExit(state: State): Observable<out Effect> {
            // Without a pending alert there is no stored action, so nothing is emitted.
            val exitAction = state.currentExitAction ?: return Observable.empty()
            return Effect.Exit(exitAction).toObservable()
        }

        private fun exitOrAlert(
            state: State,
            action: ExitAction
        ): Observable<out Effect> {
            val alert = params.showAlertOnUnsavedExit
            // Example: params ids [1, 2] and selected [1] give ShowAlert when alerts are enabled.
            // With unchanged ids, or alerts off, it exits directly.
            return if (alert && hasChangedSelection(state = state)) {
                Effect.ShowAlert(action).toObservable()
            } else {
                Effect.Exit(action).toObservable()
            }
        }

        private fun resetSelection(): Observable<out Effect> {
            // Applies the delegate's own selectedItems rather than the state's selection, then
            // exits Back like Apply does.
            val selected = delegate.selectedItems()
            return applySelection(selected)
        }

        /**
         * Reload repeats the last query, or "" when no load has happened yet.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.Load -> loadItems(state, wish.query)
                is Wish.Reload -> loadItems(state, state.query ?: "")
                is Wish.SwitchItemSelection -> Observable.just(Effect.SwitchItemSelection(wish.item))
                is Wish.Apply -> applySelection(state.selectedItems.data ?: emptyList())
                is Wish.Reset -> resetSelection()
                is Wish.Exit -> exitOrAlert(state, wish.action)
                is Wish.LinkActionApply -> linkActionApply(state)
                is Wish.ConfirmExit -> confirmExit(state)
            }
        }
    }

    @InjectConstructor
    class BootstrapperImpl : Function0<Observable<Wish>> {
        /**
         * Starts the screen by loading with an empty query.
         */
        override fun invoke(): Observable<Wish> = Observable.just(Wish.Load(query = ""))
    }

    @InjectConstructor
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        /**
         * Loading and Failure loads produce no news, so Loaded fires once for each successful
         * load.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.Load -> {
                    if (effect.items is Resource.Success) {
                        News.Loaded
                    } else null
                }
                is Effect.Exit -> News.Exit(effect.action)
                is Effect.ShowAlert -> News.ShowAlert(effect.exitAction)
                is Effect.SwitchItemSelection -> null
            }
    }

    @InjectConstructor
    class PostProcessorImpl(
        private val params: SelectParams
    ) : Function3<Wish, Effect, State, Wish?> {
        /**
         * In single mode with ImmediateApply, each selection switch is followed by Apply, so
         * picking an item applies the selection and exits.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): Wish? =
            if (effect is Effect.SwitchItemSelection) {
                val selectType = params.selectType
                if (
                    selectType is SelectParams.SelectMode.Single
                    && selectType.appliedRule == SelectParams.SelectMode.Single.AppliedRule.ImmediateApply
                ) {
                    Wish.Apply
                } else null
            } else null
    }

    @InjectConstructor
    class ReducerImpl(
        private val params: SelectParams
    ) : Function2<State, Effect, State> {

        /**
         * Single mode has no practical limit, so maxSelectionReached stays false there.
         */
        private fun selectionLimit(): Int =
            when (val selectType = params.selectType) {
                is SelectParams.SelectMode.Single -> Int.MAX_VALUE
                is SelectParams.SelectMode.Multiple -> selectType.maxSelectedCount
            }

        /**
         * A null count, meaning the selection is not loaded, never counts as reaching the limit.
         * Example: with maxSelectedCount 3, a size of 3 gives true.
         */
        private fun isLimitReached(count: Int?) =
            count != null && count >= selectionLimit()

        private fun toggleSelection(
            state: State,
            item: SelectItemData
        ): State {
            // Toggles are ignored until the selection has loaded.
            val raw = state.selectedItems.data ?: return state
            val selected = when (params.selectType) {
                is SelectParams.SelectMode.Single -> {
                    // Picking the already selected item keeps it, so single mode cannot clear its
                    // selection.
                    if (raw.contains(item)) raw else listOf(item)
                }
                is SelectParams.SelectMode.Multiple -> {
                    // Removes the item if present and adds it otherwise, e.g. [a, b] with c gives
                    // [a, b, c]. The limit flag is recomputed from the new size.
                    if (raw.contains(item)) raw - item else raw + item
                }
            }
            // Clearing currentExitAction drops an action an alert was holding, so a later
            // ConfirmExit emits nothing.
            return state.copy(
                selectedItems = Resource.Success(selected),
                maxSelectionReached = isLimitReached(selected.size),
                currentExitAction = null
            )
        }

        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Load -> {
                    // Load keeps the existing selection unless the effect carries an initial one.
                    val selected = if (effect.initialSelectedItems != null) {
                        Resource.Success(effect.initialSelectedItems)
                    } else state.selectedItems
                    state.copy(
                        query = effect.newQuery,
                        items = effect.items,
                        selectedItems = selected,
                        maxSelectionReached = isLimitReached(selected.data?.size),
                        currentExitAction = null
                    )
                }

                is Effect.SwitchItemSelection -> toggleSelection(state = state, item = effect.item)
                is Effect.ShowAlert -> state.copy(currentExitAction = effect.exitAction)
                is Effect.Exit -> state
            }
    }
}
