package session

import ru.hh.applicant.core.model.search.Search

/**
 * The search a results session shows (its query, filters, context and info).
 */
data class SearchSessionState(
    val search: Search,
) {
    companion object {
        val default: SearchSessionState = SearchSessionState(Search.default)
    }
}
