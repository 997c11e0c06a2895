package ru.hh.android._mediator.vacancy_contacts

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexDeps
import toothpick.InjectConstructor

/**
 * What a vacancy's contacts tell the app goes to the app's analytics: the contacts shown, a call to the employer
 * started from them.
 */
@InjectConstructor
class CysaNexDepsImpl : CysaNexDeps {

    override fun onCysaNexShown(vacancyId: String) {
        AnalyticsContext.sendEvent("vacancy_contacts_shown", HhtmContext.VACANCY.hhLabel, mapOf("vacancyId" to vacancyId))
    }

    override fun onPhoneCalled(vacancyId: String) {
        AnalyticsContext.sendEvent("vacancy_contacts_call", HhtmContext.VACANCY.hhLabel, mapOf("vacancyId" to vacancyId))
    }
}
