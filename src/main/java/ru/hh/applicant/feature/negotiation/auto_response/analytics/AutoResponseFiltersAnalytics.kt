package ru.hh.applicant.feature.negotiation.auto_response.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * Reports the outcome of saving the filters of an auto-response rule.
 */
class AutoResponseFiltersAnalytics {

    fun sendFiltersSubmitSuccess(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?) {
        AnalyticsContext.sendEvent(
            "auto_response_filters_submit_success",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            filtersParams(isEnabled, filtersJson, autoResponseId)
        )
    }

    fun sendFiltersSubmitError(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?, error: Throwable) {
        AnalyticsContext.sendEvent(
            "auto_response_filters_submit_error",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            filtersParams(isEnabled, filtersJson, autoResponseId) + ("error" to error.toString())
        )
    }

    private fun filtersParams(isEnabled: Boolean?, filtersJson: String?, autoResponseId: String?) =
        listOfNotNull(
            isEnabled?.let { "isEnabled" to it.toString() },
            filtersJson?.let { "filters" to it },
            autoResponseId?.let { "autoResponseId" to it },
        ).toMap()
}
