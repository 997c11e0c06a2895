/*
 * Holds the parameters of one vacancy search request: paging, the search itself, geo permission,
 * analytics label, an optional date range and two extra flags.
 */
package ru.hh.applicant.core.model.search

import java.util.Date
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * JvmOverloads gives Java callers overloads for the defaulted arguments; hasGeoPermission and
 * hhtmLabel have no default, so every caller must pass them.
 */
data class SearchVacancyParams @JvmOverloads constructor(
    val pageNumber: Int = 0,
    val perPage: Int = 20,
    val search: Search = Search.default,
    val hasGeoPermission: Boolean,
    val hhtmLabel: HhtmLabel,
    val sourceLabel: String? = null,
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val withBoundingBox: Boolean = false,
    val withSkillsMatch: Boolean = false
) {
    companion object {
        private val EMPTY = SearchVacancyParams(
            hasGeoPermission = false,
            hhtmLabel = HhtmLabelConst.defaultLabel()
        )
    }
}
