/*
 * Bundles the list and map search results, the stack of search contexts, optional arguments and a
 * coach flag, each defaulting to empty or false.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container.model

import searchmap.SearchSessionMapResult
import ru.hh.applicant.core.model.search.SearchContextType
import searchresult.SearchListResult

data class SearchContainerResult(
    val listResult: SearchListResult = SearchListResult.EMPTY,
    val mapListResult: SearchListResult = SearchListResult.EMPTY,
    val mapResult: SearchSessionMapResult = SearchSessionMapResult.empty,
    val contextList: List<SearchContextType> = emptyList(),
    val arguments: List<Any>? = null,
    val canShowCoach: Boolean = false
) {

    companion object {

        /**
         * Created lazily once, so every read shares one all-default instance.
         */
        val EMPTY: SearchContainerResult by lazy { SearchContainerResult() }
    }
}
