package ru.hh.applicant.feature.search_vacancy.full.analytics

import java.util.Locale
import ru.hh.applicant.core.model.hhtm.HhtmContext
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

    private companion object {
        const val VACANCY = "vacancy"
        const val VACANCY_ID = "vacancyId"
        const val LIST_MODE = "listMode"
        const val SEARCH_MODE = "searchMode"
    }
}
