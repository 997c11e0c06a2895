/*
 * An action that starts a search with the given SearchParams.
 */
package app.search.navigation

import app.resume.period.SearchParams

sealed class SearchAction {
    data class StartSearch(
        val searchParams: SearchParams
    ) : SearchAction()
}
