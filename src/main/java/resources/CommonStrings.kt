package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts shared by the app's screens.
 */
object CommonStrings {
    @StringRes val actionButton: Int = R.string.common_action_button
}
