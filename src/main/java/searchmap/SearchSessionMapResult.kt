/*
 * Couples a search session state with an optional geo-cluster vacancy result that is null when no
 * result is attached.
 */
package searchmap

import ru.hh.applicant.feature.search_vacancy.full.domain.map.model.GeoClusterVacanciesResult
import session.SearchSessionState

public data class SearchSessionMapResult(
    public val sessionState: SearchSessionState,
    public val result: GeoClusterVacanciesResult? = null
) {

    public companion object {

        /**
         * One shared instance with the default session state and no result.
         */
        public val empty: SearchSessionMapResult = SearchSessionMapResult(
            sessionState = SearchSessionState.default
        )
    }
}
