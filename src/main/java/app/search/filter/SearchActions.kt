/*
 * Declares three operations that clear, apply or reset a search.
 */
package app.search.filter

import ru.hh.applicant.core.model.search.Search

interface SearchActions {

    fun clearSearch()

    fun applySearch(search: Search)

    fun resetSearch()
}
