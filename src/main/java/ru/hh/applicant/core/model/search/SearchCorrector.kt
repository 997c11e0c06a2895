/*
 * Pairs optional search fixes with optional suggestions, either of which may be null.
 */
package ru.hh.applicant.core.model.search

import androidx.compose.runtime.Immutable
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest

@Immutable
data class SearchCorrector(
    val searchFixes: SearchFixes?,
    val searchSuggest: SearchSuggest?
) {
    companion object {
        /**
         * Shared instance with both parts null; getEmpty returns it instead of allocating a new
         * one.
         */
        private val EMPTY = SearchCorrector(null, null)
        fun getEmpty() = EMPTY
    }
}
