package ru.hh.applicant.core.model.search

/**
 * What the search filters hand back to the screen that opened them under [requestKey].
 */
sealed class SearchFiltersResult {

    abstract val requestKey: String

    /** The filters were applied: [search] is the search they make. */
    data class FilteredSearch(override val requestKey: String, val search: Search) : SearchFiltersResult()
}
