package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The additional language sheet's and its language select's texts.
 */
object EditLanguageStrings {
    @StringRes val title: Int = R.string.profile_edit_language_title
    @StringRes val searchPlaceholder: Int = R.string.searchPlaceholder
    @StringRes val language: Int = R.string.profile_edit_language_language
    @StringRes val level: Int = R.string.profile_edit_language_level
}
