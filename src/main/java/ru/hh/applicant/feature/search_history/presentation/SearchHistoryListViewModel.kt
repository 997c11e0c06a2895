/*
 * Shows the search history as a list and keeps at most one deletion pending. onStart reads the
 * history and converts each search's parameters into a subtitle, in order. It keeps each row with
 * its search in entries, and row ids are positions in that read. A swipe marks an id, which hides
 * the row at once. The deletion reaches the store when another swipe starts, when clearLastAction
 * gets that id, when the bottom bar hides, or at the next onStart. undoLastAction drops the mark.
 * Each change ends in showEntries, which publishes a Loaded state.
 */
package ru.hh.applicant.feature.search_history.presentation

import app.resume.period.SearchParams
import io.reactivex.Observable
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.search_history.facade.SearchHistoryApi
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.text.DetailsCalculator
import suggestres.SearchHints
import toothpick.InjectConstructor

/**
 * The search history list: the history's searches, each opening its results again. A search swiped
 * away leaves the list at once and the history once its snackbar goes (or the screen is left)
 * without its undo; the clear alert's confirmation empties the history.
 */
@InjectConstructor
class SearchHistoryListViewModel(
    private val historyApi: SearchHistoryApi,
    private val extendedInfoConverter: SearchExtendedInfoConverter,
    private val detailsCalculator: DetailsCalculator,
    private val resourceSource: ResourceSource,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val schedulers: SchedulersProvider,
) : ManualStateViewModel<SearchHistoryUiEvent, SearchHistoryListUiState>(SearchHistoryListUiState.Initial()) {

    private var entries: List<Pair<SearchHistoryListItem, Search>> = emptyList()
    /**
     * This is the id hidden but not yet deleted from the store. showEntries filters it out, and
     * removeDeletedItem commits it.
     */
    private var deletedItemId: Long? = null
    private var swipeDemonstrationShown = false

    fun onStart() {
        // A pending deletion is committed before reloading, so the history read next no longer
        // holds it.
        removeDeletedItem()
        historyApi.getSearchHistory()
            .flatMapObservable { Observable.fromIterable(it.withIndex()) }
            .concatMapSingle { (index, search) ->
                extendedInfoConverter.getSearchParams(search).map { params ->
                    val title = search.state.position.ifBlank { resourceSource.getString(SearchHints.anyPosition) }
                    // concatMapSingle keeps the history's order, so id 0 is its newest search. A
                    // blank position shows the "any position" text, and null details give an empty
                    // subtitle.
                    SearchHistoryListItem(index.toLong(), title, detailsCalculator.calculate(params).orEmpty()) to search
                }
            }
            .toList()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe({ loaded ->
                deletedItemId = null
                // A new load replaces every row, and the pending id was dropped just before
                // because old ids may now point at other searches. A failed load only shows the
                // previous entries again.
                entries = loaded
                showEntries()
            }, { showEntries() })
            .disposeOnCleared()
    }

    fun openHistorySearch(id: Long) {
        // An unknown id, such as one already removed, does nothing.
        val search = entries.firstOrNull { it.first.id == id }?.second ?: return
        navigationDispatcher.navigate(
            VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, HhtmLabel.create(HhtmContext.HISTORY_SUGGEST)))
        )
    }

    /**
     * A pending earlier deletion is committed first, so only the latest swipe can be undone. The
     * new id is then hidden and its snackbar requested.
     */
    fun deleteItem(id: Long) {
        removeDeletedItem()
        deletedItemId = id
        showEntries()
        publish(SearchHistoryUiEvent.ShowSnackbar(id))
    }

    /**
     * The row reappears because it never left entries, and the store was never touched.
     */
    fun undoLastAction() {
        deletedItemId = null
        showEntries()
    }

    fun clearLastAction(itemId: Long) {
        // The id check ignores a snackbar ending for a deletion that has already been committed or
        // undone.
        if (deletedItemId == itemId) removeDeletedItem()
    }

    fun onBottomBarHidden() = removeDeletedItem()

    /**
     * The flag stays true for the rest of this view model's life, so the swipe demonstration is
     * not shown again.
     */
    fun onSwipeDemonstrationFinished() {
        swipeDemonstrationShown = true
        showEntries()
    }

    /**
     * The list empties at once, without waiting for the store, and the pending mark is dropped
     * because the clear covers it.
     */
    fun clearHistory() {
        deletedItemId = null
        entries = emptyList()
        historyApi.clearHistory().subscribe().disposeOnCleared()
        showEntries()
    }

    private fun removeDeletedItem() {
        val id = deletedItemId ?: return
        // The mark is dropped before the lookup, so an id with no entry is simply forgotten.
        deletedItemId = null
        val entry = entries.firstOrNull { it.first.id == id } ?: return
        entries = entries - entry
        // deleteSearch removes every stored row with this search's state and mode.
        historyApi.deleteSearch(entry.second).subscribe().disposeOnCleared()
        showEntries()
    }

    /**
     * The pending row is filtered out here, not removed from entries, which is what lets
     * undoLastAction bring it back.
     */
    private fun showEntries() {
        setState(
            SearchHistoryListUiState.Loaded(
                items = entries.map { it.first }.filter { it.id != deletedItemId },
                showSwipeDemonstration = !swipeDemonstrationShown,
            )
        )
    }
}
