/*
 * Tests the count-and-order header with a hand-written order source holding two orders and a fake
 * resource source whose getString returns a fixed label. Both tests share one pagination state, so
 * they differ only in the search's orderTypeId.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import org.junit.Assert.assertEquals
import org.junit.Test
import repository.SearchOrderSource
import ru.hh.android.feature.root.fake
import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchInfo
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.CountAndOrderItem
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import searchresult.ResultItem

/**
 * The new result list's count and order header: the vacancies found less the hidden ones, under the
 * search's order, which the app names itself for the salary orders.
 */
class VacancySearchCountAndOrderConverterTest {

    private val orders = object : SearchOrderSource {
        // The relevance name is padded with spaces to test trimming. The salary order's name is
        // its own id, so a passing first test shows the resource label replaced it.
        override fun getSearchOrders(searchState: SearchState) = listOf(IdName("relevance", " By relevance "), IdName("salary_desc", "salary_desc"))
    }

    private val converter = VacancySearchCountAndOrderConverter(orders, fake<ResourceSource>("getString" to "Salary, highest first"))

    /**
     * 120 vacancies in total, of which 20 are hidden; the header count must be 120 − 20 = 100.
     */
    private val page = PaginationState.LoadableValue<ResultItem, Unit, Unit>(null, emptyList(), page = 0, pages = 6, totalCount = 120, totalHiddenVacancies = 20)

    @Test
    fun `the count leaves out the hidden vacancies, and a salary order gets the app's name`() {
        val search = Search.default.copy(state = SearchState(orderTypeId = "salary_desc"), info = SearchInfo(itemCount = 120))

        // The salary_desc order takes the app's label from getString, not the source's name.
        assertEquals(CountAndOrderItem(100, "Salary, highest first"), converter.toCountAndOrder(search, page))
    }

    @Test
    fun `an order that the orders don't hold shows the first one, its name trimmed`() {
        val search = Search.default.copy(state = SearchState(orderTypeId = "distance"), info = SearchInfo(itemCount = 120))

        // "distance" is not among the orders, so the first one is used and " By relevance " is
        // trimmed to "By relevance".
        assertEquals(CountAndOrderItem(100, "By relevance"), converter.toCountAndOrder(search, page))
    }
}
