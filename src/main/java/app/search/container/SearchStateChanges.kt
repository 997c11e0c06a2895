/*
 * Pairs the previous and current search session states. DEFAULT holds SearchSessionState.default
 * on both sides.
 */
package app.search.container

import session.SearchSessionState

class SearchStateChanges(
    val previous: SearchSessionState,
    val current: SearchSessionState
) {
    companion object {
        val DEFAULT = SearchStateChanges(SearchSessionState.default, SearchSessionState.default)
    }
}
