/*
 * Sends one analytics event when the filters are applied. trackApply maps the filters to the
 * analytics DTO, normalizes it, and sends it as a JSON string under the "filters" key.
 */
package ru.hh.applicant.feature.search_vacancy.filters.analytics

import kotlinx.serialization.json.Json
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.search_vacancy.filters.analytics.AnalyticsSearchFiltersMapper.normalize
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import searchfilters.SearchFilters
import toothpick.InjectConstructor

/**
 * The search filters screen's analytics: the filters applied, as the search's query parameters
 * that they set.
 */
@InjectConstructor
class SearchFiltersAnalytics : ScreenAnalytics(HhtmContext.VACANCY_SEARCH_FILTER) {

    fun trackApply(filters: SearchFilters) {
        val dto = AnalyticsSearchFiltersMapper.toAnalyticsDto(filters).normalize()
        trackEvent("vacancy_search_filter_apply", mapOf("filters" to json.encodeToString(dto)))
    }

    private companion object {
        /**
         * With explicitNulls off, null properties are left out of the JSON rather than written as
         * null. This one instance serves every call.
         */
        val json = Json { explicitNulls = false }
    }
}
