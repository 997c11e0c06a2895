package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions shared by many screens.
 */
object CommonStrings {
    @StringRes val button_apply: Int = R.string.common_button_apply
    @StringRes val button_cancel: Int = R.string.common_button_cancel
}
