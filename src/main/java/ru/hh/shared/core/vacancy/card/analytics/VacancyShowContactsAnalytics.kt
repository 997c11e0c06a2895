package ru.hh.shared.core.vacancy.card.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import toothpick.InjectConstructor

/**
 * The contacts button of a vacancy card was tapped.
 */
@InjectConstructor
class VacancyShowContactsAnalytics {

    fun track(vacancyId: String, employerName: String) {
        AnalyticsContext.sendEvent(
            "vacancy_show_contacts",
            AnalyticsContext.getCurrentHhLabel(),
            mapOf("vacancyId" to vacancyId, "employerName" to employerName),
        )
    }
}
