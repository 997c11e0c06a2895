/*
 * Pairs the previous and current search results. DEFAULT sets both to SearchContainerResult.EMPTY
 * as a starting value.
 */
package app.search.container

import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.SearchContainerResult

class SearchResultChanges(
    val previous: SearchContainerResult,
    val current: SearchContainerResult
) {
    companion object {
        val DEFAULT = SearchResultChanges(SearchContainerResult.EMPTY, SearchContainerResult.EMPTY)
    }
}
