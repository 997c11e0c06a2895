package errorstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts of a failed load's stub: without a connection, or any other failure, and its retry.
 */
object ErrorStringRes {
    @StringRes val noInternetTitle: Int = R.string.no_internet_title
    @StringRes val noInternetSubtitle: Int = R.string.stub_no_internet_subtitle
    @StringRes val errorTitle: Int = R.string.common_error_unknown
    @StringRes val retryAction: Int = R.string.retry_button
    @StringRes val genericErrorDescription: Int = R.string.chat_error_description
    @StringRes val backAction: Int = R.string.chat_back_action
}
