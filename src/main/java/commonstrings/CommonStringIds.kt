package commonstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The common message of a failed request: without a connection, or any other failure.
 */
object CommonStringIds {
    @StringRes val noInternetError: Int = R.string.common_error_no_internet_connection
    @StringRes val commonError: Int = R.string.common_error_unknown
}
