/*
 * Exposes two string resource ids for a failed save: its message and the label of its action.
 */
package resumeaccessres

import androidx.annotation.StringRes
import resumestrings.R

/**
 * Texts of the resume access feature.
 */
object ResumeAccessStrings {
    @StringRes val savingErrorText: Int = R.string.resume_access_saving_error_text
    @StringRes val savingErrorActionText: Int = R.string.resume_access_saving_error_action_text
}
