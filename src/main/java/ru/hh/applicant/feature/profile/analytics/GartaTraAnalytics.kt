package ru.hh.applicant.feature.profile.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The profile's job search status section: which status the applicant has when the section shows.
 */
@InjectConstructor
class GartaTraAnalytics : ScreenAnalytics(HhtmContext.PROFILE) {

    fun trackStatusSelected(statusId: String?) {
        trackEvent(EVENT_STATUS_SELECTED, mapOf(PARAM_STATUS_ID to statusId))
    }

    private companion object {
        const val EVENT_STATUS_SELECTED = "job_search_status_selected"
        const val PARAM_STATUS_ID = "statusId"
    }
}
