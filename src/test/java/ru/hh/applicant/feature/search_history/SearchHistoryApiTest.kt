/*
 * Checks SearchHistoryApi against the real database of the Robolectric application. An empty
 * history answers with Search.default. Four saves with one repeat build the history newest first,
 * and a delete and a clear then shrink it.
 */
package ru.hh.applicant.feature.search_history

import app.storage.StorageDatabase
import database.DatabaseModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_history.facade.SearchHistoryApi
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.rx.RxModule
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class SearchHistoryApiTest {

    /**
     * Opened while the test instance is built, so the database and the API are reachable before
     * the test runs.
     */
    private val scope = Toothpick.openScope("SearchHistoryApiTest").apply {
        installModules(AppModule(RuntimeEnvironment.getApplication()), DatabaseModule(), RxModule())
    }

    @After
    fun tearDown() {
        // The database is closed before its scope is.
        scope.getInstance(StorageDatabase::class.java).close()
        Toothpick.closeScope("SearchHistoryApiTest")
    }

    @Test
    fun `a saved search becomes the current and last one, a repeat moves up instead of adding twice, and a deleted one goes`() {
        val api = scope.getInstance(SearchHistoryApi::class.java)
        val moscow = Search(SearchState(regionIds = listOf("1")), SearchMode.ADVANCED)
        val spb = Search(SearchState(regionIds = listOf("2")), SearchMode.ADVANCED)
        val spbCompany = spb.copy(mode = SearchMode.COMPANY)
        assertEquals(Search.default, api.getLastSearch().blockingGet())

        // spbCompany differs from spb only in mode, and that alone keeps the two apart. moscow
        // repeats as the last save.
        listOf(moscow, spb, spbCompany, moscow).forEach { api.saveCurrentSearch(it).blockingAwait() }

        assertEquals(moscow, api.getCurrentSearch().blockingGet())
        // Newest first, and moscow is moved up rather than listed twice.
        assertEquals(listOf(moscow, spbCompany, spb), api.getSearchHistory().blockingGet())
        assertEquals(moscow, api.observeLastSearch().blockingFirst())
        api.deleteSearch(spb).blockingAwait()
        // Read through an instance fetched again from the scope.
        assertEquals(listOf(moscow, spbCompany), scope.getInstance(SearchHistoryApi::class.java).getSearchHistory().blockingGet())
        api.clearHistory().blockingAwait()
        assertEquals(Search.default, api.getLastSearch().blockingGet())
    }
}
