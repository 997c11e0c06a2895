package source

import ru.hh.applicant.core.model.search.SearchState

/**
 * Reads a vacancy search from its URL (the site's search page or the API's vacancies request).
 */
interface SearchStateUrlConverter {
    fun parseSearch(url: String): SearchState
}
