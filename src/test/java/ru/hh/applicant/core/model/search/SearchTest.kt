/*
 * Checks the Search and SearchState helpers from app.search.ext. It covers how a saved search
 * differs from the default one, how active and extra filters are counted for one state, and how
 * period types are looked up by their number of days.
 */
package ru.hh.applicant.core.model.search

import app.search.ext.countActiveFilters
import app.search.ext.countExtraFilters
import app.search.ext.hasAnyFilter
import app.search.ext.isDefaultSearch
import app.search.ext.withItemCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.hh.shared.core.model.location.LocationRegion

class SearchTest {

    @Test
    fun `a saved search starts as the default one with its id`() {
        val search = Search.withId("42")

        assertEquals("42", search.info.id)
        assertEquals(SearchMode.ADVANCED, search.mode)
        assertTrue(Search.default.isDefaultSearch)
        assertFalse(search.isDefaultSearch)
        // A zero item count plus three new items set on the info makes hasNewItems true.
        assertTrue(search.withItemCount(0).copy(info = search.info.copy(itemNewCount = 3)).hasNewItems)
    }

    @Test
    fun `filters count once a group, labels each, a single region and a map area not as extra`() {
        val state = SearchState(
            regionIds = listOf("1"),
            labels = listOf("with_address", "not_from_agency"),
            geoBound = LocationRegion(56.0, 37.0, 55.0, 38.0),
            experienceId = "no_meaning",
            salary = "100000",
            withSalaryOnly = true,
        )
        // The same state in a MAP search context, used to count the extra filters.
        val mapSearch = Search(state, SearchMode.ADVANCED, SearchContextType.MAP)

        assertEquals(4, state.countActiveFilters())
        // The extra count, 2, is below the active count of 4 for the same state once it is
        // searched on a map.
        assertEquals(2, mapSearch.countExtraFilters())
        assertTrue(SearchState(regionIds = listOf("1")).hasAnyFilter)
        assertFalse(SearchState.empty.hasAnyFilter)
    }

    @Test
    fun `periods are found by their days, the old month included`() {
        // Thirty days maps to the old month type, while the default period maps to MONTH, so the
        // default period is not 30 days.
        assertEquals(SearchPeriodType.MONTH_DEPRECATED, SearchPeriodType.findByDays(30))
        assertEquals(SearchPeriodType.MONTH, SearchPeriodType.findByDays(SearchState.empty.period))
        // Fourteen days matches no type, so the lookup gives null rather than the nearest period.
        assertEquals(null, SearchPeriodType.findByDays(14))
    }
}
