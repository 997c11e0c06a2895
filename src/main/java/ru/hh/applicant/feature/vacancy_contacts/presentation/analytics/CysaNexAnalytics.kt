/*
 * Sends the contacts' click events through AnalyticsContext.sendEvent. Each event carries the
 * label's context hhLabel and the vacancy id under "vacancyId". The class holds no state, so any
 * instance behaves the same.
 */
package ru.hh.applicant.feature.vacancy_contacts.presentation.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * Events of a vacancy's contacts: a phone or an email clicked.
 */
@InjectConstructor
class CysaNexAnalytics {

    fun trackPhoneClick(hhtmLabel: HhtmLabel, vacancyId: String) {
        AnalyticsContext.sendEvent("vacancy_contacts_phone_click", hhtmLabel.context.hhLabel, mapOf("vacancyId" to vacancyId))
    }

    fun trackEmailClick(hhtmLabel: HhtmLabel, vacancyId: String) {
        AnalyticsContext.sendEvent("vacancy_contacts_email_click", hhtmLabel.context.hhLabel, mapOf("vacancyId" to vacancyId))
    }
}
