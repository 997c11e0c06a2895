package ru.hh.applicant.core.common.model.vacancy

/**
 * Which short list of vacancies a screen shows.
 */
enum class ShortVacancyAction {
    SUITABLE,
}
