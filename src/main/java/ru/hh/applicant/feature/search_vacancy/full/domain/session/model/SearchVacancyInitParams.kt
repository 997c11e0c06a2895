/*
 * Bundles the search, its analytics labels and the start-up flags for a vacancy search session,
 * and is Serializable so it can pass through Java serialization.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.session.model

import java.io.Serializable
import ru.hh.applicant.core.model.search.Search
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

data class SearchVacancyInitParams(
    val search: Search,
    val hhtmLabel: HhtmLabel,
    val hhtmFromLabel: String? = null,
    val openMap: Boolean = false,
    val fromUserLocation: Boolean = false,
    val withAutoRegionIds: Boolean = false,
    val fromTinderJob: Boolean = false,
    val isCompetitorVacRecsEnabled: Boolean = false,
) : Serializable {
    companion object {
        /**
         * A pinned version id keeps older serialized instances readable after the class changes.
         */
        private const val serialVersionUID = 1L
    }
}
