package profilestrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The profile's unsaved changes alert's and city suggest's texts.
 */
object ProfileStrings {
    @StringRes val contentChangedAlertTitle: Int = R.string.profile_relocation_unsaved_alert
    @StringRes val contentChangedAlertSecondaryButton: Int = R.string.profile_relocation_discard
    @StringRes val citySuggestSectionTitle: Int = R.string.profile_city_suggest_section_title
}
