package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the dialogs' answer buttons.
 */
object EmployersListStrings {
    @StringRes val got_it: Int = R.string.employers_list_got_it
}
