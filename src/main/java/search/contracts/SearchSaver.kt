/*
 * Saves a Search synchronously, with no result or completion signal.
 */
package search.contracts

import ru.hh.applicant.core.model.search.Search

interface SearchSaver {
    fun saveSearch(search: Search)
}
