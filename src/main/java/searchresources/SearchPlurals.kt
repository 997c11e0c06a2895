/*
 * Plural resource ids for counts in the search results; a caller resolves each with the count,
 * which picks the plural form.
 */
package searchresources

import androidx.annotation.PluralsRes

/**
 * Plural texts of the vacancy search results.
 */
object SearchPlurals {
    @PluralsRes val foundEmployers: Int = R.plurals.search_result_found_employers
    @PluralsRes val searchFixesFound: Int = R.plurals.search_result_search_fixes_found
    @PluralsRes val searchSuggestFound: Int = R.plurals.search_result_search_suggest_found
}
