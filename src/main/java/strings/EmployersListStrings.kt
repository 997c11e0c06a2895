/*
 * A plain holder of R.string ids; nothing here resolves or formats text, since callers do that
 * with Android resources.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the dialogs' answer buttons and the employers list's failure texts.
 */
object EmployersListStrings {
    @StringRes val got_it: Int = R.string.employers_list_got_it
    /**
     * No connection and server error each get their own title and description ids, while
     * errorButton is a single id.
     */
    @StringRes val noConnectionTitle: Int = R.string.employers_list_no_connection_title
    @StringRes val noConnectionDescription: Int = R.string.employers_list_no_connection_description
    @StringRes val serverErrorTitle: Int = R.string.employers_list_server_error_title
    @StringRes val serverErrorDescription: Int = R.string.employers_list_server_error_description
    @StringRes val errorButton: Int = R.string.employers_list_error_button
}
