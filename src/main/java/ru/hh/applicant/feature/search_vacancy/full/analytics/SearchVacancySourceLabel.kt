package ru.hh.applicant.feature.search_vacancy.full.analytics

/**
 * Where in the search results a vacancy card was shown, as analytics names it.
 */
enum class SearchVacancySourceLabel(val analyticsLabel: String) {
    COMPETITOR_VACANCIES("competitor_vacancies"),
}
