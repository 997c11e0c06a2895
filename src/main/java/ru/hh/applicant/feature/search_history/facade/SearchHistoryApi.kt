package ru.hh.applicant.feature.search_history.facade

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.model.search.Search
import search.contracts.CurrentSearchStore

/**
 * The searches the user made, newest first, and the search the search screens work on now. Each
 * saved current search goes to the top of the history; a repeat of a search moves it up instead of
 * adding it twice. The history keeps [MAX_HISTORY_SIZE] searches.
 */
class SearchHistoryApi : CurrentSearchStore {

    private val history = BehaviorSubject.createDefault(emptyList<Search>())
    private val currentSearch = BehaviorSubject.createDefault(Search.default)

    fun getSearchHistory(): Single<List<Search>> = Single.fromCallable { history.value!! }

    /**
     * The newest search of the history, or the default search while the history is empty.
     */
    fun getLastSearch(): Single<Search> = Single.fromCallable { lastSearch() }

    fun observeLastSearch(): Observable<Search> = history.map { lastSearch() }

    override fun getCurrentSearch(): Single<Search> = Single.fromCallable { currentSearch.value!! }

    override fun saveCurrentSearch(newSearch: Search): Completable = Completable.fromAction {
        synchronized(this) {
            currentSearch.onNext(newSearch)
            val others = history.value!!.filterNot { it.state == newSearch.state && it.mode == newSearch.mode }
            history.onNext((listOf(newSearch) + others).take(MAX_HISTORY_SIZE))
        }
    }

    /**
     * Takes the search (its state and mode) off the history.
     */
    fun deleteSearch(search: Search): Completable = Completable.fromAction {
        synchronized(this) {
            history.onNext(history.value!!.filterNot { it.state == search.state && it.mode == search.mode })
        }
    }

    fun clearHistory(): Completable = Completable.fromAction { history.onNext(emptyList()) }

    private fun lastSearch(): Search = history.value!!.firstOrNull() ?: Search.default

    private companion object {
        const val MAX_HISTORY_SIZE = 20
    }
}
