package ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit

import analytics.AnalyticsContext
import analytics.sendClickEvent
import analytics.sendShownEvent
import toothpick.InjectConstructor

/**
 * The resume audit offer's dialog: that it was shown, and that its audit button was pressed, each
 * on the screen it shows over.
 */
@InjectConstructor
class ResumeAuditDialogAnalytics {

    fun sendDialogShown() {
        AnalyticsContext.sendShownEvent(DIALOG_NAME, AnalyticsContext.getCurrentHhLabel())
    }

    fun sendAuditClick() {
        AnalyticsContext.sendClickEvent(AUDIT_BUTTON_NAME, AnalyticsContext.getCurrentHhLabel())
    }

    private companion object {
        const val DIALOG_NAME = "resume_audit_dialog"
        const val AUDIT_BUTTON_NAME = "resume_audit_dialog_audit"
    }
}
