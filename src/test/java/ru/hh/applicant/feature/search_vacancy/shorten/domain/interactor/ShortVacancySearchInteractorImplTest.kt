/*
 * Tests the short vacancy search interactor against a hand-made Deps. Searches return queued
 * observables in call order, authorisation is a BehaviorSubject, outside favourite changes come
 * from a PublishSubject, and setFavorite records each call and returns a settable Completable. The
 * state and news streams are subscribed with test observers as the interactor is built, so every
 * emission from start() on is kept. The assertions read those values right after each call, so
 * each step's effects must already have been emitted.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor

import app.apiconfig.ServerAppScope
import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import search.state.DataState
import search.state.ShortVacancyError
import search.state.ShortVacancyLoading
import search.state.ShortVacancySkeleton
import shortsearch.FavoriteRemoveFailedNews
import shortsearch.OpenFormNews
import shortsearch.RefreshNews
import shortsearch.ShortVacancySearchDeps

@RunWith(RobolectricTestRunner::class)
class ShortVacancySearchInteractorImplTest {

    private val deps = Deps()
    private val interactor = ShortVacancySearchInteractorImpl(
        deps,
        ShortVacancySearchParams(1, HhtmLabel(HhtmContext.MAIN, HhtmContext.MAIN), ShortVacancyAction.SUITABLE),
        ServerAppScope.Trampoline,
    )
    /**
     * Subscribed before start(), so the first skeleton state is recorded.
     */
    private val states = interactor.observeSearchState().test()
    private val news = interactor.observeNews().test()

    @Test
    fun `the list comes from the search, a failed load shows its error, and a refresh loads again`() {
        // Consumed in order: the first by start(), the second and third by the two refreshes.
        deps.results = listOf(Observable.just(page("1", "2")), Observable.error(IOException("offline")), Observable.just(page("3")))

        interactor.start()
        interactor.refresh()
        interactor.refresh()

        val values = states.values()
        // The first load shows the skeleton; a refresh shows the loading state instead.
        assertEquals(ShortVacancySkeleton, values[0])
        assertEquals(listOf("1", "2"), (values[1] as DataState).result.items.map { it.id })
        assertEquals(ShortVacancyLoading, values[2])
        // The second search fails, and the error state carries its exception.
        assertEquals("offline", (values[3] as ShortVacancyError).error.message)
        // last() is read because the third load comes after the recorded error.
        assertEquals(listOf("3"), (values.last() as DataState).result.items.map { it.id })
    }

    @Test
    fun `a guest is sent to sign in, an applicant's favorite change shows on the vacancy, a failed one tells the status it had, one made elsewhere shows too`() {
        deps.results = listOf(Observable.just(page("1", "2")))
        interactor.start()

        // As a guest, the favourite change opens the sign-in form and setFavorite is not called.
        deps.authorized.onNext(false)
        interactor.changeFavoriteStatus("2", isFavorite = false, advContext = null)
        deps.authorized.onNext(true)
        // isFavorite passes the current status, so "2" is asked to become a favourite: ("2",
        // true).
        interactor.changeFavoriteStatus("2", isFavorite = false, advContext = "adv")
        // The next setFavorite call fails.
        deps.favoriteResult = Completable.error(IOException("server"))
        interactor.changeFavoriteStatus("1", isFavorite = true, advContext = null)

        // take(1) because the failing call for "1" is recorded second.
        assertEquals(listOf("2" to true), deps.favoriteCalls.take(1))
        val vacancies = (states.values().last() as DataState).result.items
        // "1" stays false after the failed removal, and "2" became true.
        assertEquals(listOf(false, true), vacancies.map { it.isFavorite })
        assertEquals(OpenFormNews, news.values()[0])
        // Signing in also asks for the list again.
        assertEquals(RefreshNews, news.values()[1])
        // The failure news reports the status passed in for "1", true.
        assertEquals(true, (news.values()[2] as FavoriteRemoveFailedNews).isFavorite)

        // A change made elsewhere marks "1" as favourite in the list.
        deps.favoriteEvents.onNext(FavoriteEvent("1", isFavorite = true))
        assertEquals(listOf(true, true), (states.values().last() as DataState).result.items.map { it.isFavorite })
        // A vacancy the list doesn't hold leaves the state as it is.
        val last = states.values().last()
        deps.favoriteEvents.onNext(FavoriteEvent("9", isFavorite = false))
        // assertSame proves no new state was emitted for a vacancy the list lacks.
        assertSame(last, states.values().last())
    }

    /**
     * total is the number of ids, and every vacancy starts as not favourite.
     */
    private fun page(vararg ids: String) = FoundVacancyListResult(
        vacancies = ids.map { SmallVacancy.EMPTY.copy(id = it, isFavorite = false) },
        total = ids.size,
    )

    /** The list's other deps are not used by the interactor. */
    private class Deps : ShortVacancySearchDeps by notUsed() {
        var results: List<Observable<FoundVacancyListResult>> = emptyList()
        var favoriteResult: Completable = Completable.complete()
        val favoriteCalls = mutableListOf<Pair<String, Boolean>>()
        val authorized: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        // Index of the next queued result; a search past the list's end throws
        // IndexOutOfBoundsException.
        private var searches = 0

        override fun searchVacancies(params: ShortVacancySearchParams) = results[searches++]
        // Created with a default value, so value is never null here.
        override fun isAuthorized() = authorized.value!!
        override fun observeAuthState(): Observable<Boolean> = authorized
        val favoriteEvents: PublishSubject<FavoriteEvent> = PublishSubject.create()
        override fun observeFavoriteEvents(): Observable<FavoriteEvent> = favoriteEvents
        // Records only the id and the requested status; the other arguments are ignored.
        override fun setFavorite(vacancyId: String, isFavorite: Boolean, hhtmLabel: HhtmLabel, advContext: String?, isFromRecommendedVacancy: Boolean): Completable {
            favoriteCalls.add(vacancyId to isFavorite)
            return favoriteResult
        }
    }
}

/**
 * Any dependency method that Deps does not override throws an AssertionError naming it, so
 * unexpected use fails the test.
 */
private fun notUsed(): ShortVacancySearchDeps =
    java.lang.reflect.Proxy.newProxyInstance(ShortVacancySearchDeps::class.java.classLoader, arrayOf(ShortVacancySearchDeps::class.java)) { _, method, _ ->
        throw AssertionError("${method.name} is not used by the interactor")
    } as ShortVacancySearchDeps
