package ru.hh.applicant.feature.resume.core.logic.data

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * Whether the applicant turned on renewing a resume's date after each edit of it, kept on this
 * device.
 */
@InjectConstructor
class ResumeRenewalAfterEditResumePrefsStorage(context: Context) : PrefsStorage(context, "resume_renewal_after_edit_prefs") {

    fun isRenewalAfterEditEnabled(): Boolean = getPrefs().getBoolean(KEY_ENABLED, false)

    fun setRenewalAfterEditEnabled(isEnabled: Boolean) {
        getPrefs().edit().putBoolean(KEY_ENABLED, isEnabled).apply()
    }

    private companion object {
        const val KEY_ENABLED = "renewal_after_edit_enabled"
    }
}
