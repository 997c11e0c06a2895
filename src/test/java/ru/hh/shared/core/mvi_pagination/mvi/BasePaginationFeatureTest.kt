/*
 * Drives a BasePaginationFeature whose fetcher records each request together with an unanswered
 * SingleSubject. Each test therefore decides when and how every page answers. Trampoline
 * schedulers run each step on the calling thread, so state and news can be asserted straight after
 * accept or answer. perPage is 2, and answer reports found as pages * 2. The tests cover first
 * loads, next pages, errors on either, refresh, reset, and items loaded one at a time.
 */
package ru.hh.shared.core.mvi_pagination.mvi

import app.apiconfig.ServerAppScope
import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish

class BasePaginationFeatureTest {

    /**
     * Every fetch in the order it was made; answer always replies to the latest one.
     */
    private val requests = mutableListOf<Pair<FetcherParams<String>, SingleSubject<PageData<String, Unit>>>>()

    private val feature = BasePaginationFeature<String, String, Unit>(
        fetcher = { params -> SingleSubject.create<PageData<String, Unit>>().also { requests += params to it } },
        schedulers = ServerAppScope.Trampoline,
        keyMapper = { it },
        featureScheduler = TrampolineFeatureScheduler,
        perPage = 2,
    )

    private val news = feature.newsObservable().test()

    /**
     * found is pages * 2: with pages = 2 that gives 4, which the Loaded news then carries.
     */
    private fun answer(items: List<String>, page: Int, pages: Int) =
        requests.last().second.onSuccess(PageData(items, page = page, pages = pages, found = pages * 2))

    /**
     * Throws ClassCastException if the feature is not in a loaded state.
     */
    private fun loaded() = feature.state as PaginationState.LoadableValue

    @Test
    fun `pages load on demand, repeated items show once, and none is asked past the last page`() {
        feature.accept(PaginationWish.Reload("java"))
        // Until the first page answers, the state is EndPagination for the key with isLoading set.
        assertEquals(PaginationState.EndPagination<String, String, Unit>("java", isLoading = true), feature.state)
        answer(listOf("a", "b"), page = 0, pages = 2)

        feature.accept(PaginationWish.LoadNextPage())
        // The second wish arrives while page 1 is still in flight and adds no request, as the
        // requests check below shows.
        feature.accept(PaginationWish.LoadNextPage())
        assertTrue(loaded().isNextPageLoading)
        // b repeats from page 0 and is shown only once.
        answer(listOf("b", "c"), page = 1, pages = 2)
        // Page 1 of 2 was the last page, so this wish fetches nothing.
        feature.accept(PaginationWish.LoadNextPage())

        assertEquals(listOf(FetcherParams(0, 2, "java"), FetcherParams(1, 2, "java")), requests.map { it.first })
        assertEquals(listOf("a", "b", "c"), loaded().items)
        assertEquals(false, loaded().hasNextPage)
        // Each page gives a Loaded news carrying its page number and the found count, 4.
        news.assertValues(PaginationNews.Loaded(0, 4), PaginationNews.Loaded(1, 4))
    }

    @Test
    fun `a failed first page shows the error, and a refresh loads it again`() {
        val error = IOException("offline")
        feature.accept(PaginationWish.Reload("java"))
        requests.last().second.onError(error)
        // A failed first page gives EmptyPagination holding the error.
        assertEquals(PaginationState.EmptyPagination<String, String, Unit>("java", error), feature.state)

        feature.accept(PaginationWish.Refresh())
        // While the refresh runs, the state is ErrorPagination still holding the old error.
        assertEquals(PaginationState.ErrorPagination<String, String, Unit>("java", error), feature.state)
        answer(listOf("a"), page = 0, pages = 1)

        assertEquals(listOf("a"), loaded().items)
        // found here is 1 * 2 = 2.
        news.assertValues(PaginationNews.Error(error, isFirstPage = true), PaginationNews.Loaded(0, 2))
    }

    @Test
    fun `a failed next page keeps the items and is asked again on the next wish`() {
        val error = IOException("offline")
        feature.accept(PaginationWish.Reload("java"))
        answer(listOf("a", "b"), page = 0, pages = 2)
        feature.accept(PaginationWish.LoadNextPage())
        requests.last().second.onError(error)

        assertEquals(listOf("a", "b"), loaded().items)
        // The next-page error is kept alongside the items already shown.
        assertEquals(error, loaded().nextPageError)

        feature.accept(PaginationWish.LoadNextPage())
        // The retry asks for page 1 again, and the error is cleared while it loads.
        assertEquals(FetcherParams(1, 2, "java"), requests.last().first)
        assertEquals(null, loaded().nextPageError)
    }

    @Test
    fun `refresh keeps the items shown, and a reset drops the load still running`() {
        feature.accept(PaginationWish.Reload("java"))
        answer(listOf("a", "b"), page = 0, pages = 2)

        feature.accept(PaginationWish.Refresh())
        assertEquals(listOf("a", "b"), loaded().items)
        // Refresh keeps the old items visible and sets isRefreshing.
        assertTrue(loaded().isRefreshing)

        feature.accept(PaginationWish.Reset())
        // The dropped refresh answers after Reset and changes nothing: the state stays the empty
        // default.
        answer(listOf("z"), page = 0, pages = 1)
        assertEquals(PaginationState.EndPagination<String, String, Unit>(), feature.state)
    }

    @Test
    fun `a loaded item goes first, one with a shown key takes its place, and none comes before a page`() {
        feature.accept(PaginationWish.Load("x"))
        // A Load before any page has arrived leaves the state unchanged.
        assertEquals(PaginationState.EndPagination<String, String, Unit>(), feature.state)
        feature.accept(PaginationWish.Reload("java"))
        answer(listOf("a", "b"), page = 0, pages = 1)

        feature.accept(PaginationWish.Load("c"))
        feature.accept(PaginationWish.Load("b"))

        // c is new and goes to the front. b's key is already shown, so b takes its own place and
        // keeps its position.
        assertEquals(listOf("c", "a", "b"), loaded().items)
        // Only the new c adds to the count: 2 + 1 = 3.
        assertEquals(3, loaded().totalCount)
    }
}
