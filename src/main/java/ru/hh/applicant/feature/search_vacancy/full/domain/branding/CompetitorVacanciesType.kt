package ru.hh.applicant.feature.search_vacancy.full.domain.branding

/**
 * How the block of vacancies recommended in place of an empty result lays its cards out.
 */
enum class CompetitorVacanciesType {
    VERTICAL,
}
