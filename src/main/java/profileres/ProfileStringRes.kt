/*
 * Gathers two string resource ids as read-only Int properties, each marked @StringRes for lint.
 */
package profileres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The profile's select sheets' texts.
 */
object ProfileStringRes {
    @StringRes val addRelocationRegionTitle: Int = R.string.profile_add_relocation_region_title
    @StringRes val languageLevelTitle: Int = R.string.profile_edit_language_level
}
