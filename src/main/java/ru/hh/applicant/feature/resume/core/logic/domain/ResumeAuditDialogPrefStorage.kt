package ru.hh.applicant.feature.resume.core.logic.domain

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * Whether the offer of a resume audit was already shown on this device: it is offered once.
 */
@InjectConstructor
class ResumeAuditDialogPrefStorage(context: Context) : PrefsStorage(context, "resume_audit_dialog_prefs") {

    fun isAuditDialogShown(): Boolean = getPrefs().getBoolean(KEY_SHOWN, false)

    fun setAuditDialogShown(isShown: Boolean) {
        getPrefs().edit().putBoolean(KEY_SHOWN, isShown).apply()
    }

    private companion object {
        const val KEY_SHOWN = "audit_dialog_shown"
    }
}
