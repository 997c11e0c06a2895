package ru.hh.applicant.feature.search_history

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_history.facade.SearchHistoryApi

class SearchHistoryApiTest {

    @Test
    fun `a saved search becomes the current and last one, and a repeat moves up instead of adding twice`() {
        val api = SearchHistoryApi()
        val moscow = Search(SearchState(regionIds = listOf("1")), SearchMode.ADVANCED)
        val spb = Search(SearchState(regionIds = listOf("2")), SearchMode.ADVANCED)
        assertEquals(Search.default, api.getLastSearch().blockingGet())

        api.saveCurrentSearch(moscow).blockingAwait()
        api.saveCurrentSearch(spb).blockingAwait()
        api.saveCurrentSearch(moscow).blockingAwait()

        assertEquals(moscow, api.getCurrentSearch().blockingGet())
        assertEquals(listOf(moscow, spb), api.getSearchHistory().blockingGet())
        assertEquals(moscow, api.observeLastSearch().blockingFirst())
    }
}
