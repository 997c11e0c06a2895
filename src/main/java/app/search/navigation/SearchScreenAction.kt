/*
 * A screen action that opens search with the given SearchParams.
 */
package app.search.navigation

import app.resume.period.SearchParams

sealed class SearchScreenAction {
    data class OpenSearch(val params: SearchParams) : SearchScreenAction()
}
