/*
 * Tests that SearchModule provides a SearchConverter that turns a search URL into a search state.
 * The scope is opened with the module when the test instance is created and closed after each
 * test. One test maps every supported query parameter to its SearchState field. The other checks
 * that a URL with no recognised parameters gives SearchState.empty.
 */
package search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.converter.SearchConverter
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class SearchModuleTest {

    private val scope = Toothpick.openScope(SCOPE).apply { installModules(SearchModule()) }

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `a search url becomes the search state of the search it describes`() {
        // The "+" in text becomes a space. The repeated area parameter collects into a list in
        // order, "1" then "2". period comes out as the number 7, while salary stays the string
        // "150000".
        val search = scope.getInstance(SearchConverter::class.java).parseSearch(
            "https://api.example.org/vacancies?text=android+developer&area=1&area=2&salary=150000&currency=RUR" +
                "&only_with_salary=true&experience=between1And3&employment=full&schedule=remote&order_by=salary_desc" +
                "&employer_id=42&period=7&professional_role=96&metro=5.1&search_field=name",
            SearchMode.COMPANY,
        )

        // The mode passed in is kept as given.
        assertEquals(SearchMode.COMPANY, search.mode)
        assertEquals(
            SearchState(
                position = "android developer",
                searchFields = listOf("name"),
                salary = "150000",
                withSalaryOnly = true,
                employerId = "42",
                experienceId = "between1And3",
                orderTypeId = "salary_desc",
                period = 7,
                regionIds = listOf("1", "2"),
                metroIds = listOf("5.1"),
                employmentIds = listOf("full"),
                scheduleIds = listOf("remote"),
                profRolesIds = listOf("96"),
                currencyCode = "RUR",
            ),
            search.state,
        )
    }

    @Test
    fun `a url without search parameters keeps the default search`() {
        // page and with_skills_match are not among the parameters mapped in the test above, and
        // this URL leaves the state unchanged.
        val search = scope.getInstance(SearchConverter::class.java)
            .parseSearch("https://example.org/search/vacancy?page=3&with_skills_match=true", SearchMode.COMPANY)

        assertEquals(SearchState.empty, search.state)
    }

    private companion object {
        const val SCOPE = "SearchModuleTest"
    }
}
