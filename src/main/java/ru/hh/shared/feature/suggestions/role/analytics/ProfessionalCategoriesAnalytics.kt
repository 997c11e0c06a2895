package ru.hh.shared.feature.suggestions.role.analytics

import analytics.AnalyticsContext
import toothpick.InjectConstructor

/**
 * The professional roles suggest's category screen events.
 */
@InjectConstructor
class ProfessionalCategoriesAnalytics {

    /** The save button was tapped with [selectedRoleIds] picked, for the resume [resumeId] if any. */
    fun sendSaveClick(selectedRoleIds: List<String>, resumeId: String?) {
        AnalyticsContext.trackEvent(
            "professional_roles_save_click",
            buildMap {
                put("professionalRoleIds", selectedRoleIds.joinToString(","))
                resumeId?.let { put("resumeId", it) }
            },
            AnalyticsContext.getCurrentHhLabel(),
        )
    }
}
