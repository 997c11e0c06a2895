package ru.hh.applicant.feature.vacancy_contacts.facade

/**
 * What the contacts of a vacancy tell the app: that they were shown, that a phone was called.
 */
interface CysaNexDeps {

    fun onCysaNexShown(vacancyId: String)

    fun onPhoneCalled(vacancyId: String)
}
