/*
 * Records one search from its state, its mode and the analytics label the caller passes in.
 */
package app.core.contracts

import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface SearchAnalytics {
    fun logSearch(searchState: SearchState, searchMode: SearchMode, hhtmLabel: HhtmLabel)
}
