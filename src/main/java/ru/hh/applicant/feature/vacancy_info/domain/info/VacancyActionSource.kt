package ru.hh.applicant.feature.vacancy_info.domain.info

/**
 * Where on the vacancy screen an action on a vacancy was taken: on the vacancy itself or on one of its similar vacancies.
 */
enum class VacancyActionSource {
    VACANCY,
    SIMILAR,
}
