package commonres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions of the two actions a sheet offers: the one that applies and the one that cancels.
 */
object ErrorStringRes {
    @StringRes val primaryAction: Int = R.string.common_button_apply
    @StringRes val secondaryAction: Int = R.string.common_button_cancel
    @StringRes val CLOSE: Int = R.string.common_button_close
    @StringRes val selectButtonText: Int = R.string.common_button_select
    @StringRes val primaryButtonTitle: Int = R.string.common_button_save
    @StringRes val noInternetRes: Int = R.string.common_error_no_internet_connection
    @StringRes val genericErrorRes: Int = R.string.common_error_unknown
}
