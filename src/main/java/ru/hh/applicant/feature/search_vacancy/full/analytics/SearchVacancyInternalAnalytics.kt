/*
 * Sends element click events for the vacancy list context through ScreenAnalytics: a vacancy
 * opened, the search editor, the found employers, the filters and a sort order change. Each method
 * builds a small string map in which every enum goes in as its lower-case name.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics

import java.util.Locale
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * The result list's own events: a vacancy opened from it, with the list's mode and its search's mode.
 */
class SearchVacancyInternalAnalytics : ScreenAnalytics(HhtmContext.VACANCY_LIST) {

    fun sendVacancyClicked(vacancyId: String, listMode: SearchVacancyListMode, searchMode: SearchMode) {
        logElementClick(
            VACANCY,
            mapOf(
                VACANCY_ID to vacancyId,
                LIST_MODE to listMode.name.lowercase(Locale.ROOT),
                SEARCH_MODE to searchMode.name.lowercase(Locale.ROOT),
            ),
        )
    }

    fun logOpenSearchEditor(contextType: SearchContextType, searchMode: SearchMode) {
        // The context type is lower-cased inline with Locale.ROOT, the same way lowerName handles
        // the search mode.
        logElementClick(SEARCH_EDITOR, mapOf(CONTEXT to contextType.name.lowercase(Locale.ROOT), SEARCH_MODE to searchMode.lowerName()))
    }

    fun logFoundEmployersClick(searchMode: SearchMode) {
        logElementClick(FOUND_EMPLOYERS, mapOf(SEARCH_MODE to searchMode.lowerName()))
    }

    fun logFilterClick(searchMode: SearchMode) {
        logElementClick(FILTERS, mapOf(SEARCH_MODE to searchMode.lowerName()))
    }

    fun logSortOrderChange(searchMode: SearchMode, orderId: String) {
        // The order id is sent unchanged next to the mode.
        logElementClick(SORT_ORDER, mapOf(SEARCH_MODE to searchMode.lowerName(), ORDER_ID to orderId))
    }

    private fun SearchMode.lowerName() = name.lowercase(Locale.ROOT)

    private companion object {
        const val SEARCH_EDITOR = "search_editor"
        const val FOUND_EMPLOYERS = "found_employers"
        const val FILTERS = "filters"
        const val SORT_ORDER = "sort_order"
        const val CONTEXT = "context"
        const val ORDER_ID = "orderId"
        const val VACANCY = "vacancy"
        const val VACANCY_ID = "vacancyId"
        const val LIST_MODE = "listMode"
        const val SEARCH_MODE = "searchMode"
    }
}
