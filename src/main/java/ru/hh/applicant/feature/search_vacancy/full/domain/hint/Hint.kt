package ru.hh.applicant.feature.search_vacancy.full.domain.hint

/**
 * A hint offered with the results, such as saving the search as an autosearch.
 */
data class Hint(
    val type: HintType,
)
