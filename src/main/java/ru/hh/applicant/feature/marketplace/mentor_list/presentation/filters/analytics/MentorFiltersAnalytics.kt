/*
 * Reports analytics for the mentor filters screen under the MARKETPLACE_MENTOR_FILTERS context,
 * turning the injected MentorListParams into a parameter map and sending one event when filters
 * are applied.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics

import analytics.AnalyticsParamsMapper
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class MentorFiltersAnalytics(
    private val params: MentorListParams,
) : ScreenAnalytics(HhtmContext.MARKETPLACE_MENTOR_FILTERS) {

    fun buildAnalyticsParams(): Map<String, String> {
        return AnalyticsParamsMapper.toParams(params)
    }

    fun trackFilterApply(
        purposeId: String?,
        profCategoryIds: List<String>,
    ) {
        trackEvent(
            elementName = "marketplace_filter_apply",
            extraData = mapOf(
                "purposeId" to purposeId.toString(),
                "specializationId" to profCategoryIds.joinToString(",").ifEmpty { null }.toString(),
            ),
        )
    }
}
