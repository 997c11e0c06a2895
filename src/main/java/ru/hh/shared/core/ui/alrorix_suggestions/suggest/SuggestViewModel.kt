/*
 * Holds the sheet's SuggestSpec in a BehaviorSubject and exposes it read-only. Each onSearchChange
 * replaces the running search and remembers its query, and clicks apply an entry under that
 * remembered query. Contract work runs on the background scheduler and its results arrive on the
 * main one. The outcomes are published as Close, Vibro or Snack effects, and each subscription is
 * disposed when the view model is cleared.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import app.suggest.SuggestContract
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.core.ui.suggestions.base.model.SuggestNotAllowedException
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.model.EmptySuggestException
import toothpick.InjectConstructor
import ui.feedback.FeedbackEffect

/**
 * The suggest sheet's view model: each query goes to the sheet's [SuggestContract], whose entries
 * it shows; a chosen entry is applied under the params' request code and the sheet closes, or, when
 * the contract refuses it, the sheet buzzes and shows why.
 */
@InjectConstructor
class SuggestViewModel(
    private val params: SuggestParams,
    private val contract: SuggestContract,
    private val schedulers: SchedulersProvider,
) : UiStateViewModel<FeedbackEffect, SuggestSpec<SuggestData>>() {

    /**
     * Seeded with the Empty state, so uiState.value is never null and the !! in currentUiState
     * holds.
     */
    private val uiState = BehaviorSubject.createDefault(SuggestSpec<SuggestData>(SuggestSpec.State.Empty()))
    private var search: Disposable? = null
    /**
     * Starts as the params' initial query, so a click that comes before any search change applies
     * that text.
     */
    private var lastQuery: String = params.initialSearchQuery

    override val currentUiState: SuggestSpec<SuggestData> get() = uiState.value!!

    /**
     * hide() hands out only the Observable side, so subscribers cannot push states of their own.
     */
    override val uiStateObservable: Observable<SuggestSpec<SuggestData>> = uiState.hide()

    fun onSearchChange(query: String) {
        lastQuery = query
        // The previous search is dropped first, so a late answer to an older query does not
        // overwrite the state of a newer one.
        search?.dispose()
        uiState.onNext(SuggestSpec(SuggestSpec.State.Loading()))
        // An empty result list shows Empty and a non-empty one shows Data. For example, three
        // entries for "ko" show Data with those three entries.
        search = contract.suggest(query, params)
            .map { contract.mapToSuggestItems(it) }
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { items ->
                    uiState.onNext(
                        SuggestSpec(if (items.isEmpty()) SuggestSpec.State.Empty() else SuggestSpec.State.Data(items))
                    )
                },
                { error ->
                    uiState.onNext(SuggestSpec(SuggestSpec.State.Empty()))
                    // An EmptySuggestException only means nothing was found, so it leaves just the
                    // Empty state. Any other error also shows its message in a snackbar, as an
                    // empty text when the message is null.
                    if (error !is EmptySuggestException) {
                        FeedbackEffect.Snack(TextRes.NonCustomizableTextRes.SimpleTextRes(error.message.orEmpty())).publish()
                    }
                },
            )
            .also { it.disposeOnCleared() }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSuggestClick(itemId: String?, model: SuggestData) {
        // The entry is applied under the last searched query, not the text shown at click time.
        // itemId plays no part.
        apply(lastQuery, model)
    }

    /**
     * The keyboard's search action chooses the entry shown for exactly the typed text, or else the
     * first entry shown.
     */
    fun onSearchSubmit(query: String, dataState: SuggestSpec.State.Data<SuggestData>) {
        val entries = dataState.dataItems
            .filterIsInstance<ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem.Data<SuggestData>>()
            .map { it.infoModel }
        // For example, typing "moscow" with entries "Moscow region" and "Moscow" picks "Moscow",
        // because case is ignored. Typing "mos" picks "Moscow region", the first entry.
        val entry = entries.firstOrNull { it.text.equals(query, ignoreCase = true) } ?: entries.firstOrNull()
        // No Data rows at all: the sheet only vibrates and nothing is applied.
        if (entry == null) {
            FeedbackEffect.Vibro.publish()
        } else {
            apply(query, entry)
        }
    }

    fun onBackButtonClick() {
        FeedbackEffect.Close.publish()
    }

    /** The contract reloads what it keeps, and the current query is searched again. */
    fun onLinkButtonClick() {
        contract.refresh()
        onSearchChange(lastQuery)
    }

    private fun apply(query: String, entry: SuggestData) {
        // On success the sheet closes. On any failure it vibrates, and only a
        // SuggestNotAllowedException also shows its message.
        contract.applySuggest(params.requestCode, query, entry, params)
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { FeedbackEffect.Close.publish() },
                { error ->
                    FeedbackEffect.Vibro.publish()
                    if (error is SuggestNotAllowedException) {
                        FeedbackEffect.Snack(TextRes.NonCustomizableTextRes.SimpleTextRes(error.message)).publish()
                    }
                },
            )
            .disposeOnCleared()
    }
}
