package ru.hh.applicant.core.model.vacancy.list

/**
 * Which list of other vacancies a vacancy's screen shows below it: the vacancies recommended to the applicant, or
 * those similar to the vacancy. The list's "show all" passes it back, to open the list of that kind.
 */
enum class VacancyResultListType {
    RECOMMENDED,
    SIMILAR,
}
