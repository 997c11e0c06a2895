package ru.hh.applicant.feature.search_vacancy.full.domain.hint

/**
 * A hint offered with the results, such as saving the search as an autosearch.
 */
data class Hint(
    val type: HintType,
    /** The number of visible vacancies the hint follows in the list. */
    val position: Int = 0,
)
