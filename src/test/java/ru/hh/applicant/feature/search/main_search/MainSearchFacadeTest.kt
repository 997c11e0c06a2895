/*
 * Drives the view-model wrapper made by MainSearchFacade with search changes pushed through a
 * subject, and collects each search the wrapper starts as a single event. setUp puts a scheduler
 * provider and the dependencies into "AppScope", and each test then builds a new facade per cell.
 * Each cell subscribes to its events before it attaches. The second test detaches and clears one
 * wrapper before building the next, to check that the region outlives a wrapper.
 */
package ru.hh.applicant.feature.search.main_search

import app.apiconfig.ServerAppScope
import app.resume.period.SearchParams
import app.search.navigation.SearchAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import location.Location
import mainsearch.MainSearchDeps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchChangeAction
import ru.hh.applicant.feature.search.main_search.presentation.MainSearchVMWrapper
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class MainSearchFacadeTest {

    /**
     * Every cell reads this subject through Deps. A PublishSubject hands a change only to the
     * subscribers present when onNext runs, so a cell must be attached before the changes are
     * sent.
     */
    private val changes = PublishSubject.create<SearchChangeAction>()

    @Before
    fun setUp() {
        Toothpick.openScope("AppScope").installModules(
            module {
                // The assertions read the searches right after onNext, so they rely on this
                // provider delivering work without a thread hop.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<MainSearchDeps>().toInstance(Deps())
            },
        )
    }

    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `a position picked in suggest starts the host's search, in the region set before`() {
        val cell = attachedCell()

        changes.onNext(SearchChangeAction.ChangeRegionId(REQUEST, "1"))
        changes.onNext(SearchChangeAction.ChangePosition(REQUEST, "Android"))

        // last() throws if the wrapper started no search, which fails the test.
        val search = lastSearch(cell)
        assertEquals("Android", search.state.position)
        assertEquals(listOf("1"), search.state.regionIds)
    }

    @Test
    fun `the next cell starts from the search the last one left`() {
        val first = attachedCell()
        changes.onNext(SearchChangeAction.ChangeRegionId(REQUEST, "2"))
        changes.onNext(SearchChangeAction.ChangePosition(REQUEST, "Kotlin"))
        lastSearch(first)
        // The wrapper is detached and cleared before the next cell is built. Region "2" can then
        // only reach the second search through state kept outside this wrapper.
        first.wrapper.detach()
        first.wrapper.clear()

        val second = attachedCell()
        // Only the position is sent; the expected region comes from what the first cell set.
        changes.onNext(SearchChangeAction.ChangePosition(REQUEST, "Java"))

        val search = lastSearch(second)
        assertEquals("Java", search.state.position)
        assertEquals(listOf("2"), search.state.regionIds)
    }

    private class Cell(val wrapper: MainSearchVMWrapper<SearchAction, Unit>) {
        val searches = mutableListOf<Search>()
    }

    private fun attachedCell(): Cell {
        val cell = Cell(MainSearchFacade().api.createVm({ it }, { _: Unit -> null }))
        // Subscribed before attach so that events sent on attach are not missed. Any single event
        // other than StartSearch fails the cast and so fails the test.
        cell.wrapper.singleEventsObservable.subscribe { cell.searches.add((it as SearchAction.StartSearch).searchParams.search) }
        cell.wrapper.attach()
        return cell
    }

    private fun lastSearch(cell: Cell): Search = cell.searches.last()

    private inner class Deps : MainSearchDeps {
        override fun observePositionChange(): Observable<SearchChangeAction> = changes
        override fun resetLocation() = Unit
        override fun openSearchFilters(regionId: String?) = Unit
        override fun openVacancySearch(searchParams: SearchParams) = Unit
        override fun hasLocation(): Boolean = false
        override fun openPositionSearch(regionId: String?) = Unit
        // Never emits, so no location ever reaches the facade.
        override fun observeLocation(source: HhtmLabel): Single<Location> = Single.never()
        override fun openHistorySearch(search: Search) = Unit
    }

    private companion object {
        const val REQUEST = "MAIN_SEARCH_POSITION_REQUEST"
    }
}
