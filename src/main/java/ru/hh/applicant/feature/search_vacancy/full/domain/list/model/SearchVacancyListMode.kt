package ru.hh.applicant.feature.search_vacancy.full.domain.list.model

/**
 * Where a result list is shown: the full-screen list, or the list in the bottom sheet under the map.
 */
enum class SearchVacancyListMode {
    NORMAL,
    BOTTOM,
}
