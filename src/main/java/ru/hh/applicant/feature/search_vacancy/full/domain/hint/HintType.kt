package ru.hh.applicant.feature.search_vacancy.full.domain.hint

/**
 * Kinds of hint a result list may show over its vacancies.
 */
enum class HintType {
    AUTO_SEARCH,
}
