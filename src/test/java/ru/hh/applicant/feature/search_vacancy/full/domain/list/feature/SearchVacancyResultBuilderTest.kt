/*
 * Calls SearchVacancyResultBuilder.build once, with five vacancies, one hint, one ad, an employer
 * block, and a query suggestion and fixes. It then compares the whole item list and the page's
 * counts.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature

import employer.Employer
import employer.EmployerStatus
import location.optional.OptionalNone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.Hint
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.HintType
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import searchresult.AdItem
import searchresult.Employers
import searchresult.EmployersItem
import searchresult.HintItem
import searchresult.SearchFixesItem
import searchresult.SearchSuggestItem
import searchresult.VacancyItem
import session.SearchSessionState

/**
 * The result list places its blocks by the visible vacancies: a hint after its count of them, an ad
 * before the row that reaches its position, the query's suggestion and fixes and the employers found
 * on top, and it counts the hidden vacancies that end the page. (Robolectric: the experiment it reads logs.)
 */
@RunWith(RobolectricTestRunner::class)
class SearchVacancyResultBuilderTest {

    @Test
    fun `blocks are placed among the visible vacancies and the hidden ones that end the page are counted`() {
        // Vacancies 2 and 5 are hidden, so the visible ones are 1, 3 and 4.
        val vacancies = listOf("1" to false, "2" to true, "3" to false, "4" to false, "5" to true)
            .map { (id, hidden) -> SmallVacancy.EMPTY.copy(id = id, isHidden = hidden) }
        val fixes = SearchFixes("drvier", "driver")
        val suggest = SearchSuggest("bus driver", 12)

        val result = SearchVacancyResultBuilder().build(
            SearchSessionState(Search(SearchState(position = "driver"), SearchMode.ADVANCED)),
            PaginationState.LoadableValue<SmallVacancy, Unit, Unit>(key = null, items = vacancies, page = 0, pages = 2, totalCount = 25),
            listOf(Hint(HintType.AUTO_SEARCH, position = 2)),
            listOf(AdItem(position = 3, text = "ad")),
            Employers(listOf(Employer("e1", "Depot", "", EmployerStatus.ActiveStatus)), total = 7),
            OptionalNone,
            SearchCorrector(fixes, suggest),
            OptionalNone,
            Resource.Empty,
        )

        val page = result.state as PaginationState.LoadableValue
        val v = vacancies.map(::VacancyItem)
        // Hint position 2 puts the hint after the second visible vacancy, 3 (v[2]). Ad position 3
        // puts the ad before the third visible one, 4 (v[3]). Both land in the same gap, the ad
        // first. The employers item carries the total of 7, not the one employer listed.
        assertEquals(
            listOf(
                EmployersItem(7), SearchSuggestItem(suggest), SearchFixesItem(fixes),
                v[0], v[1], v[2], AdItem(3, "ad"), HintItem(Hint(HintType.AUTO_SEARCH, 2)), v[3], v[4],
            ),
            page.items,
        )
        // Only 5 ends the page hidden; 2 is followed by visible vacancies and is not counted.
        assertEquals(1, page.totalHiddenVacancies)
        // The total count of 25 passes through unchanged.
        assertEquals(25, page.totalCount)
    }
}
