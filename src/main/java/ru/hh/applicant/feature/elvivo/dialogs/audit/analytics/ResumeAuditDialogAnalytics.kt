package ru.hh.applicant.feature.elvivo.dialogs.audit.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * Used both as the screen's label and as the event name of every action.
 */
private const val PAGE_ID = "resume_audit_dialog"

@InjectConstructor
class ResumeAuditDialogAnalytics : ScreenAnalytics(PAGE_ID) {

    /**
     * Each action is one event under PAGE_ID, with the action name in its "type" field.
     */
    private fun trackAction(action: String) = sendEvent(PAGE_ID, mapOf("type" to action))

    fun trackAuditClick() = trackAction(action = "audit")

    fun trackClose() = trackAction(action = "close")
}
