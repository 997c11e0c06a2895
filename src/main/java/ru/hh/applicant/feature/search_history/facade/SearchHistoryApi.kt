package ru.hh.applicant.feature.search_history.facade

import app.storage.dao.SearchHistoryDao
import app.storage.model.SearchHistoryItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.serialization.Serialization
import search.contracts.CurrentSearchStore
import toothpick.InjectConstructor

/**
 * The searches the user made, newest first, kept in the app's store ([SearchHistoryDao]) so that they outlive the
 * app, and the search the search screens work on now. Each saved current search goes to the top of the history; a
 * repeat of a search moves it up instead of adding it twice. The history keeps [MAX_HISTORY_SIZE] searches.
 */
@InjectConstructor
class SearchHistoryApi(
    private val dao: SearchHistoryDao,
    private val schedulers: SchedulersProvider,
) : CurrentSearchStore {

    private val changes = BehaviorSubject.createDefault(Unit)
    private val currentSearch = BehaviorSubject.createDefault(Search.default)

    fun getSearchHistory(): Single<List<Search>> = Single.fromCallable { history().map { it.second } }.subscribeOn(schedulers.io())

    /**
     * The newest search of the history, or the default search while the history is empty.
     */
    fun getLastSearch(): Single<Search> = dao.getLast().map { it.toSearch() }
        .onErrorResumeNext { error: Throwable -> if (error is NoSuchElementException) Single.just(Search.default) else Single.error(error) }
        .subscribeOn(schedulers.io())

    fun observeLastSearch(): Observable<Search> = changes.observeOn(schedulers.io()).map { history().firstOrNull()?.second ?: Search.default }

    override fun getCurrentSearch(): Single<Search> = Single.fromCallable { currentSearch.value!! }

    override fun saveCurrentSearch(newSearch: Search): Completable = change {
        currentSearch.onNext(newSearch)
        val history = history()
        val repeats = history.filter { (_, search) -> search.isSameAs(newSearch) }
        val dropped = repeats + (history - repeats.toSet()).drop(MAX_HISTORY_SIZE - 1)
        val newest = history.firstOrNull()?.first
        dao.replace(
            SearchHistoryItem(
                id = (history.maxOfOrNull { it.first.id } ?: 0) + 1,
                date = Date(maxOf(System.currentTimeMillis(), (newest?.date?.time ?: 0) + 1)),
                state = Serialization.json.encodeToString(SearchState.serializer(), newSearch.state),
                mode = newSearch.mode.name,
            ),
            dropped.map { it.first.id }.toTypedArray(),
        )
    }

    /**
     * Takes the search (its state and mode) off the history.
     */
    fun deleteSearch(search: Search): Completable = change {
        dao.deleteByIds(history().filter { it.second.isSameAs(search) }.map { it.first.id }.toTypedArray())
    }

    fun clearHistory(): Completable = change { dao.deleteAll() }

    /** The stored rows with their searches, newest first. */
    private fun history(): List<Pair<SearchHistoryItem, Search>> = dao.getRecent().map { it to it.toSearch() }

    private fun change(action: () -> Unit): Completable = Completable.fromAction {
        synchronized(this) { action() }
        changes.onNext(Unit)
    }.subscribeOn(schedulers.io())

    private fun Search.isSameAs(other: Search) = state == other.state && mode == other.mode

    private fun SearchHistoryItem.toSearch() =
        Search(state = Serialization.json.decodeFromString(SearchState.serializer(), state), mode = SearchMode.valueOf(mode))

    private companion object {
        const val MAX_HISTORY_SIZE = 20
    }
}
