package ru.hh.applicant.feature.search.main_search.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The main search cell's events, sent from the main screen.
 */
@InjectConstructor
class SearchMainAnalytics : ScreenAnalytics(HhtmContext.MAIN) {

    fun trackSearchClick() = trackEventSimple("main_search_filters")
}
