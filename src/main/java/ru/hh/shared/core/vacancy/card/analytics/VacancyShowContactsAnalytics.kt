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

    /** The same tap, told with the employer's id, from the screen [hhtmSource] opened from [hhtmFrom]. */
    fun trackShowContactsClick(vacancyId: String, employerId: String?, hhtmSource: String?, hhtmFrom: String?) {
        AnalyticsContext.sendEvent(
            "vacancy_show_contacts",
            hhtmSource ?: AnalyticsContext.getCurrentHhLabel(),
            listOfNotNull("vacancyId" to vacancyId, employerId?.let { "employerId" to it }, hhtmFrom?.let { "hhtmFrom" to it }).toMap(),
        )
    }
}
