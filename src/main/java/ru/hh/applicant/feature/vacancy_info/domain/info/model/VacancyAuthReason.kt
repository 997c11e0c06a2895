package ru.hh.applicant.feature.vacancy_info.domain.info.model

/**
 * What the vacancy screen asks the user to sign in for.
 */
enum class VacancyAuthReason {
    FAVORITE,
    WANT_TO_WORK,
    SHOW_CONTACTS,
}
