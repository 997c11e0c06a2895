package ru.hh.applicant.feature.search_vacancy.full.analytics

import analytics.AnalyticsContext
import analytics.updateHhLabel
import java.util.Locale
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesType
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * Analytics of a vacancy result list: its showing and hiding, the reset of its search and the block
 * of competitor vacancies. Every event carries the list's search mode and list mode.
 */
class SearchVacancyScreenAnalytics(
    private val scopeKeyWithMode: ScopeKeyWithMode,
) : ScreenAnalytics(HhtmContext.VACANCY_LIST) {

    override fun getAnalyticsParams(): Map<String, String> = mapOf(
        SEARCH_MODE to scopeKeyWithMode.searchMode.name.lowercase(Locale.ROOT),
        LIST_MODE to scopeKeyWithMode.listMode.name.lowercase(Locale.ROOT),
    )

    /** The list was shown, opened from the screen the search names, else from the screen shown before. */
    fun logScreenShown() {
        sendWithExtraData(emptyMap(), scopeKeyWithMode.hhtmFromLabel ?: AnalyticsContext.getCurrentHhLabel())
        AnalyticsContext.updateHhLabel(hhtmSource.hhLabel)
    }

    fun logScreenHidden() {
        trackEvent(SCREEN_HIDDEN)
    }

    fun trackSearchReset() {
        trackEvent(SEARCH_RESET)
    }

    fun logCompetitorVacanciesShown(type: CompetitorVacanciesType, itemsCount: Int) {
        sendElementEvent(COMPETITOR_VACANCIES, competitorParams(type, itemsCount), hhtmSourceCheckEnabled = false)
    }

    fun logCompetitorVacanciesShowAllClick(type: CompetitorVacanciesType, itemsCount: Int) {
        reportButtonClick(COMPETITOR_VACANCIES_SHOW_ALL, competitorParams(type, itemsCount))
    }

    private fun competitorParams(type: CompetitorVacanciesType, itemsCount: Int) = mapOf(
        TYPE to type.name.lowercase(Locale.ROOT),
        ITEMS_COUNT to itemsCount.toString(),
    )

    private companion object {
        const val SEARCH_MODE = "searchMode"
        const val LIST_MODE = "listMode"
        const val TYPE = "type"
        const val ITEMS_COUNT = "itemsCount"
        const val SCREEN_HIDDEN = "screen_hidden"
        const val SEARCH_RESET = "search_reset"
        const val COMPETITOR_VACANCIES = "competitor_vacancies"
        const val COMPETITOR_VACANCIES_SHOW_ALL = "competitor_vacancies_show_all"
    }
}
