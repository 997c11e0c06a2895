/*
 * Derives analytics labels for the vacancy result list from its list mode and the search held by
 * the aggregator, and sends the hhtm event. Every getter re-reads the LIST search session, so
 * values follow the current search rather than a snapshot taken at construction.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.analytics

import androidx.compose.runtime.internal.StabilityInferred

import analytics.AnalyticsContext

import java.util.Locale

import javax.inject.Inject

import ru.hh.applicant.core.model.hhtm.HhtmContext as HhtmType
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchHhtmLabelResolver
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

@StabilityInferred(parameters = 0)
internal class VacancyResultListAnalyticsInteractor @Inject constructor(
    private val mode: SearchVacancyListMode,
    private val resultListAggregator: VacancyResultListAggregator,
    private val hhtmLabelResolver: SearchHhtmLabelResolver
) {

    // Hhtm type derived from the list mode and the current search parameters
    private val hhtmType: HhtmType
        get() {
            val search = getSearch()
            val searchState = search.state
            val searchMode = search.mode
            val isMapMode = mode == SearchVacancyListMode.BOTTOM
            // Order matters here: map checks come before plain similar and suitable, and mode
            // checks come before state fields. For example, a SIMILAR search shown in BOTTOM mode
            // gives SIMILAR_ON_MAP_LIST. A non-map search whose mode is not similar, suitable or
            // recommendation but has a non-blank resumeId gives SUITABLE.
            return when {
                isMapMode && searchMode == SearchMode.SIMILAR -> HhtmType.SIMILAR_ON_MAP_LIST
                searchMode == SearchMode.SIMILAR -> HhtmType.SIMILAR
                isMapMode && searchMode == SearchMode.SUITABLE -> HhtmType.SUITABLE_ON_MAP_LIST
                searchMode == SearchMode.SUITABLE -> HhtmType.SUITABLE
                isMapMode -> HhtmType.MAP_VACANCY_LIST
                searchMode == SearchMode.RECOMMENDATION -> HhtmType.RECOMMENDED
                searchState.resumeId.isNotBlank() -> HhtmType.SUITABLE
                searchState.employerId.isNotBlank() -> HhtmType.EMPLOYER_LIST
                searchState.geoBound != null -> HhtmType.NEARBY
                else -> HhtmType.VACANCY_LIST
            }
        }

    private fun getSearch() = resultListAggregator.searchSessionState(SearchContextType.LIST).search

    val searchMode: SearchMode get() = getSearch().mode

    /**
     * The resolver's label is kept as it is except for its context, which is replaced by the
     * derived hhtm type.
     */
    val hhtmLabel: HhtmLabel get() = hhtmLabelResolver.resolve(getSearch(), mode).copy(context = hhtmType)

    /**
     * Only SIMILAR, SUITABLE and VACANCY_LIST produce a label, built from the lowercased type name
     * (omitted for VACANCY_LIST), the list's hhLabel and a fixed suffix. All other types give an
     * empty string.
     */
    val analyticsLabel: String get() = when (hhtmType) {
        HhtmType.SIMILAR -> hhtmType.name.lowercase(Locale.ROOT) + "_" + HhtmType.VACANCY_LIST.hhLabel + "_4"
        HhtmType.SUITABLE -> hhtmType.name.lowercase(Locale.ROOT) + "_" + HhtmType.VACANCY_LIST.hhLabel + "_4"
        HhtmType.VACANCY_LIST -> "" + HhtmType.VACANCY_LIST.hhLabel + "_4"
        else -> null
    } ?: ""

    /**
     * Repeats the analyticsLabel mapping, but when the type has no label nothing is tracked,
     * instead of an empty label being sent.
     */
    fun sendAnalyticsEvent() {
        when (hhtmType) {
            HhtmType.SIMILAR -> hhtmType.name.lowercase(Locale.ROOT) + "_" + HhtmType.VACANCY_LIST.hhLabel + "_4"
            HhtmType.SUITABLE -> hhtmType.name.lowercase(Locale.ROOT) + "_" + HhtmType.VACANCY_LIST.hhLabel + "_4"
            HhtmType.VACANCY_LIST -> "" + HhtmType.VACANCY_LIST.hhLabel + "_4"
            else -> null
        }?.let {
            AnalyticsContext.trackEvent(HHTM_EVENT, emptyMap(), it)
        }
    }

    private companion object {
        const val HHTM_EVENT = "hhtm"
    }
}
