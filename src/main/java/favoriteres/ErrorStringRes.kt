package favoriteres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The favorites list's error texts: without a connection, or any other failure.
 */
object ErrorStringRes {
    @StringRes val no_internet_title: Int = R.string.common_error_no_internet_connection
    @StringRes val no_internet_subtitle: Int = R.string.favorite_no_internet_subtitle
    @StringRes val error_title: Int = R.string.common_error_unknown
}
