package ru.hh.subroles_prediction.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * Analytics of the subroles relation alert.
 */
@InjectConstructor
class SubrolesRelationAlertAnalytics : ScreenAnalytics(SCREEN_NAME) {

    /**
     * The alert's button was pressed for the resume's [role].
     */
    fun trackPrimaryButtonClick(role: String) {
        sendClickEvent(PRIMARY_BUTTON, mapOf(ROLE_PARAM to role))
    }

    private companion object {
        const val SCREEN_NAME = "subroles_relation_alert"
        const val PRIMARY_BUTTON = "subroles_relation_alert_primary_button"
        const val ROLE_PARAM = "role"
    }
}
