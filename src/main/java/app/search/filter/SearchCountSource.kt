/*
 * Combines filter state, search actions and region formatting with counting a search's results
 * asynchronously.
 */
package app.search.filter

import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface SearchCountSource : SearchFilterState, SearchActions, SearchLocationFormatter {
    fun countSearchResults(search: Search, hhtmLabel: HhtmLabel): Single<Int>
}
