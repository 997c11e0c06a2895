/*
 * Sends vacancy_response_click through AnalyticsContext with the vacancy's id, under the hhLabel
 * of the given label's context.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * Events of the short vacancy list.
 */
@InjectConstructor
class ShortVacancyAnalytics {

    fun trackResponseClick(vacancyId: String, hhtmLabel: HhtmLabel) {
        AnalyticsContext.sendEvent("vacancy_response_click", hhtmLabel.context.hhLabel, mapOf("vacancyId" to vacancyId))
    }
}
