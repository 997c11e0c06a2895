package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet

/**
 * The sort orders of the search results whose names the app gives itself, by the id the server's
 * orders dictionary names them with.
 */
enum class SortOrderType(val id: String) {
    SORT_ORDER_SALARY_ASC_ID("salary_asc"),
    SORT_ORDER_SALARY_DESC_ID("salary_desc"),
}
