package repository

import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.core.model.search.SearchState

/**
 * The orders the vacancy search results can be sorted in, for a search.
 */
interface SearchOrderSource {
    fun getSearchOrders(searchState: SearchState): List<IdName>
}
