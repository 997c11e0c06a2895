package ru.hh.applicant.feature.negotiation.auto_response.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

/**
 * The about auto response sheet's analytics: the sheet shown, and its buttons' taps with the widget
 * type of the main button's action (none for the close button) and the resume it is about.
 */
class AutoResponseIntroAnalytics : ScreenAnalytics(HhtmContext.AUTO_RESPONSE) {

    fun onAboutAutoResponseButtonClick(resumeActionTypeWidgetType: AutoResponseWidgetType?, selectedResumeId: String?) {
        trackClick(
            eventName = "auto_response_information_button",
            params = mapOf("entryType" to resumeActionTypeWidgetType?.analyticsLabel, "resumeId" to selectedResumeId),
        )
    }
}
