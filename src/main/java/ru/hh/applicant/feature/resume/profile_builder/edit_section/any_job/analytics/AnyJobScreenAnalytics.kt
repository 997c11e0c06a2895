/*
 * Sends analytics events for the professional-role multiselect screen under a fixed HHTM context.
 * The resume id from the screen params is exposed as extra data through the getAnalyticsExtraData
 * override. The track methods map each UI action to a show, click or action event.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.analytics

import analyticsparams.AnalyticsParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class AnyJobScreenAnalytics(
    params: AnyJobScreenParams
) : ScreenAnalytics(HhtmContext.RESUME_PROFESSIONAL_ROLE_MULTISELECT) {

    /**
     * Built once per instance from the params injected at construction.
     */
    private val analyticsParams: Map<String, String> = mapOf("resumeHash" to params.resume.id)

    override fun getAnalyticsExtraData(): Map<String, String> = analyticsParams

    fun trackScreenView() {
        sendShowEvent("professional_role_multiselect")
    }

    fun trackCloseClick() {
        sendClickEvent("close")
    }

    fun trackRoleSelected(
        role: String,
        type: AnalyticsPositionType
    ) {
        sendClickEvent(
            "professional_role_multiselect",
            mapOf("value" to role, "type" to type.id)
        )
    }

    fun trackRolesSelected(roles: List<String>?) {
        // A null list sends a null value, not an empty string; a list of "a" and "b" sends "a,b".
        sendActionEvent(
            action = "professional_role_multiselect",
            options = AnalyticsParams.of(
                "value" to roles?.joinToString(",")
            )
        )
    }
}
