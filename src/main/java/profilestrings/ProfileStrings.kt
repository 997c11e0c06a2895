package profilestrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The profile's unsaved changes alert's texts.
 */
object ProfileStrings {
    @StringRes val contentChangedAlertTitle: Int = R.string.profile_relocation_unsaved_alert
    @StringRes val contentChangedAlertSecondaryButton: Int = R.string.profile_relocation_discard
}
