package searchresult

import session.SearchSessionState

/**
 * What a results list shows: the search session it belongs to and its result list, none before the first
 * load.
 */
data class SearchListResult(
    val searchSessionState: SearchSessionState,
    val searchParams: SearchParams? = null,
) {

    companion object {
        val EMPTY: SearchListResult = SearchListResult(SearchSessionState.default)
    }
}
