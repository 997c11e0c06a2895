/*
 * Results of a search change, each tagged with its request key; the autosearch case keeps both the
 * previous and the new search.
 */
package ru.hh.applicant.core.model.search

sealed class SearchChangeResult(private val requestKey: String) {
    data class FilterResult(val requestKey: String, val search: Search) : SearchChangeResult(requestKey)

    data class AutosearchChangeParametersResult(
        val requestKey: String,
        val previousSearch: Search,
        val newSearch: Search
    ) : SearchChangeResult(requestKey)
}
