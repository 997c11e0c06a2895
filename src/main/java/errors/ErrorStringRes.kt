package errors

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts of a failed request: without a connection, or any other failure.
 */
object ErrorStringRes {
    @StringRes val networkError: Int = R.string.common_error_no_internet_connection
    @StringRes val commonError: Int = R.string.common_error_unknown
}
