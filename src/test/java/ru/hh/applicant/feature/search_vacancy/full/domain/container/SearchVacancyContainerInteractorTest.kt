/*
 * Tests the container interactor of the search results with in-memory collaborators: a history
 * store backed by the saved list, a coach repository that always allows showing, and schedulers
 * that run every task on the calling thread. Each test builds an interactor from the default
 * search in a given mode. The first test changes the position through setPosition, which calls
 * updateSearch for the list context, and checks which changes reach the history store and what
 * resetSession restores. The second test drives VacancyResultListOnlyMapDelegate against the
 * interactor and reads the combined result it emits.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListOnlyMapDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.coach.domain.model.model.CoachInfo
import ru.hh.shared.core.ui.coach.domain.repository.CoachRepository
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import search.contracts.CurrentSearchStore
import searchresult.ResultItem
import searchresult.SearchListResult
import searchresult.SearchParams
import session.SearchSessionState

class SearchVacancyContainerInteractorTest {

    private val saved = mutableListOf<Search>()

    private val history = object : CurrentSearchStore {
        override fun saveCurrentSearch(newSearch: Search): Completable = Completable.fromAction { saved += newSearch }
        // Single.just evaluates saved.last() when getCurrentSearch is called, so a call made
        // before anything is saved throws NoSuchElementException.
        override fun getCurrentSearch(): Single<Search> = Single.just(saved.last())
    }

    private val coaches = object : CoachRepository {
        override fun shouldShowCoach(coach: CoachInfo): Single<Boolean> = Single.just(true)
        override fun markCoachShown(coach: CoachInfo): Completable = Completable.complete()
    }

    private val schedulers = object : SchedulersProvider {
        // Trampoline runs each task on the calling thread before returning, so the interactor's Rx
        // chains finish inside each call and the asserts can follow at once.
        private val now: Scheduler = Schedulers.trampoline()
        override fun mainScheduler() = now
        override fun backgroundScheduler() = now
        override fun io() = now
        override fun computation() = now
        override fun ui() = now
        override fun mainThread() = now
    }

    /**
     * Each call makes a new session, so two interactors share only the saved list.
     */
    private fun interactor(mode: SearchMode): SearchVacancyContainerInteractor {
        val search = Search.default.copy(mode = mode)
        val session = SearchSessionFeature(SearchVacancyInitParams(search, HhtmLabel.create(HhtmContext.MAIN)))
        return SearchVacancyContainerInteractor(coaches, session, history, schedulers)
    }

    /**
     * Replaces only the position, in the list context, with recreate on and no payload; the test
     * varies reload and the key to see which changes the history store gets.
     */
    private fun SearchVacancyContainerInteractor.setPosition(position: String, reload: Boolean, key: String?) =
        updateSearch(
            { it.copy(state = it.state.copy(position = position)) },
            recreate = true,
            reload = reload,
            payload = null,
            sourceKey = key,
            searchContext = SearchContextType.LIST,
        )

    @Test
    fun `only a reloaded change of a history-enabled search under the history key is saved, and a reset goes back to the opened search`() {
        val advanced = interactor(SearchMode.ADVANCED)
        advanced.setPosition("kotlin", reload = true, key = "reload_update_search")
        advanced.setPosition("java", reload = false, key = "reload_update_search")
        advanced.setPosition("go", reload = true, key = "other")
        interactor(SearchMode.AUTOSEARCH).setPosition("rust", reload = true, key = "reload_update_search")

        // Of the four updates, only kotlin has reload on, the history key and an ADVANCED search:
        // java lacks reload, go has another key, and rust's search is an AUTOSEARCH.
        assertEquals(listOf("kotlin"), saved.map { it.state.position })
        // The list context shows the last update even though it was not saved.
        assertEquals("go", advanced.searchStateForContext(SearchContextType.LIST).search.state.position)
        // The map context keeps the opened search's empty position.
        assertEquals("", advanced.searchStateForContext(SearchContextType.MAP).search.state.position)

        advanced.resetSession().test().assertComplete()
        assertEquals("", advanced.searchStateForContext(SearchContextType.LIST).search.state.position)
        // Resetting restores the opened search without writing it to the history store.
        assertEquals(1, saved.size)
    }

    @Test
    fun `resetting the list under the map resets the map list's pages and keeps the plain list's`() {
        val container = interactor(SearchMode.ADVANCED)
        // Key 0, no items, page 0 of 2 pages, 40 found in all.
        val loaded = PaginationState.LoadableValue<ResultItem, Int, Unit>(0, emptyList(), 0, 2, 40)
        val result = SearchListResult(SearchSessionState.default, SearchParams(loaded, PaginationState.EndPagination<SmallVacancy, Int, Unit>()))
        container.setSearchListResult(result)
        container.setSearchMapListResult(result)

        VacancyResultListOnlyMapDelegate(container, fake()).resetList()

        val now = container.observeSearchContainerResult().blockingFirst()
        assertEquals(result, now.listResult)
        // Only the map list's state becomes EndPagination; the plain list still equals what was
        // set. Type arguments are erased at runtime, so the Any types here only satisfy the
        // compiler.
        assertEquals(PaginationState.EndPagination<Any, Any, Any>(), now.mapListResult.searchParams!!.state)
    }
}
