/*
 * Turns a search URL into a Search: SearchStateUrlConverter parses the URL into a search state,
 * which is then paired with the SearchMode the caller gives.
 */
package ru.hh.applicant.core.model.search.converter

import javax.inject.Inject
import source.SearchStateUrlConverter
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode

class SearchConverter @Inject constructor(
    private val searchUrlConverter: SearchStateUrlConverter
) {

    fun parseSearch(url: String, mode: SearchMode): Search {
        val searchState = searchUrlConverter.parseSearch(url)
        return Search(searchState, mode)
    }
}
