/*
 * Reports the hint banner of the result list through the ScreenAnalytics element events for the
 * vacancy list context. Showing the banner logs an element shown, while tapping and closing both
 * log element clicks, told apart only by the element name. Each event carries the same two
 * parameters built by params.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics

import java.util.Locale
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * The result list's hint banner (the autosearch offer): shown, clicked and closed, with the search's mode and
 * whether it is a company's search.
 */
class SearchVacancyHintAnalytics : ScreenAnalytics(HhtmContext.VACANCY_LIST) {

    fun logHintBannerShown(searchMode: SearchMode, isCorporateSearch: Boolean) {
        logElementShown(HINT_BANNER, params(searchMode, isCorporateSearch))
    }

    fun logHintBannerClick(searchMode: SearchMode, isCorporateSearch: Boolean) {
        logElementClick(HINT_BANNER, params(searchMode, isCorporateSearch))
    }

    fun logHintBannerHidden(searchMode: SearchMode, isCorporateSearch: Boolean) {
        logElementClick(HINT_BANNER_CLOSE, params(searchMode, isCorporateSearch))
    }

    /**
     * The mode is sent as its enum name in lower case under Locale.ROOT, and the corporate flag as
     * the text true or false.
     */
    private fun params(searchMode: SearchMode, isCorporateSearch: Boolean) = mapOf(
        SEARCH_MODE to searchMode.name.lowercase(Locale.ROOT),
        CORPORATE to isCorporateSearch.toString(),
    )

    private companion object {
        const val HINT_BANNER = "hint_banner"
        const val HINT_BANNER_CLOSE = "hint_banner_close"
        const val SEARCH_MODE = "searchMode"
        const val CORPORATE = "isCorporateSearch"
    }
}
