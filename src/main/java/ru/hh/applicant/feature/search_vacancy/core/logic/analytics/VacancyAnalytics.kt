package ru.hh.applicant.feature.search_vacancy.core.logic.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * Events of vacancy cards in a search list.
 */
@InjectConstructor
class VacancyAnalytics {

    /**
     * A card with a branded cover was tapped; its position in the list goes with it when known.
     */
    fun trackBrandedCover(vacancyId: String, position: Int?, labelWithQuery: HhtmLabel) {
        val params = mapOf("vacancyId" to vacancyId) + (position?.let { mapOf("position" to it.toString()) } ?: emptyMap())
        AnalyticsContext.sendEvent("branded_vacancy_cover_click", labelWithQuery.context.hhLabel, params)
    }
}
