package sharedstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Shared texts of the employers list's screens.
 */
object EmployersListStrings {
    @StringRes val buttonLabel: Int = R.string.employers_list_button_label
}
