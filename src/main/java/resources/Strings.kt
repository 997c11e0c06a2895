package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the alert shown once the auto response is turned on.
 */
object Strings {
    @StringRes val autoResponseSuccessTitle: Int = R.string.auto_response_success_title
    @StringRes val autoResponseSuccessDescription: Int = R.string.auto_response_success_description
    @StringRes val autoResponseSuccessButton: Int = R.string.auto_response_success_button
}
