/*
 * Sends the list screen's events under the auto-response context: a rule's save success or error,
 * and the filters being shown. Each of them builds its parameters with one helper that leaves out
 * null values.
 */
package ru.hh.applicant.feature.negotiation.auto_response.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext

/**
 * Reports the outcome of switching an auto-response rule on or off from the list screen.
 */
class AutoResponseListAnalytics {

    fun sendAutoResponseSubmitSuccess(isEnabled: Boolean?, filtersJson: String?, resumeId: String?, autoResponseId: String?) {
        AnalyticsContext.sendEvent(
            "auto_response_submit_success",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            submitParams(isEnabled, filtersJson, resumeId, autoResponseId)
        )
    }

    /**
     * Sent with the same parameters as success, plus the throwable's toString under the key error.
     */
    fun sendAutoResponseSubmitError(
        isEnabled: Boolean?,
        filtersJson: String?,
        resumeId: String?,
        autoResponseId: String?,
        error: Throwable,
    ) {
        AnalyticsContext.sendEvent(
            "auto_response_submit_error",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            submitParams(isEnabled, filtersJson, resumeId, autoResponseId) + ("error" to error.toString())
        )
    }

    /**
     * Only the resume and rule ids are sent here, because the other two inputs are passed as null.
     */
    fun sendFiltersShown(resumeId: String, autoResponseId: String) {
        AnalyticsContext.sendEvent(
            "auto_response_filters_shown",
            HhtmContext.AUTO_RESPONSE.hhLabel,
            submitParams(null, null, resumeId, autoResponseId)
        )
    }

    /**
     * isEnabled is reported under wasEnabled, not under the filters screen's isEnabled key; for
     * instance, false becomes wasEnabled to false.
     */
    private fun submitParams(isEnabled: Boolean?, filtersJson: String?, resumeId: String?, autoResponseId: String?) =
        listOfNotNull(
            isEnabled?.let { "wasEnabled" to it.toString() },
            filtersJson?.let { "filters" to it },
            resumeId?.let { "resumeId" to it },
            autoResponseId?.let { "autoResponseId" to it },
        ).toMap()
}
