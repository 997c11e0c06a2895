/*
 * Immutable bundle of a Search plus analytics labels and flags for opening search. Only search and
 * hhtmLabel are required; hhtmFromLabel defaults to null and each flag to false.
 */
package app.resume.period

import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

data class SearchParams(
    val search: Search,
    val hhtmLabel: HhtmLabel,
    val hhtmFromLabel: String? = null,
    val openMap: Boolean = false,
    val fromUserLocation: Boolean = false,
    val withAutoRegionIds: Boolean = false,
    val fromTinderJob: Boolean = false,
    val isCompetitorVacRecsEnabled: Boolean = false
) {

    companion object {
        /**
         * Private default built from Search.default and the default hhtm label, usable only inside
         * this class.
         */
        private val DEFAULT = SearchParams(
            search = Search.default,
            hhtmLabel = HhtmLabelConst.defaultLabel()
        )
    }
}
