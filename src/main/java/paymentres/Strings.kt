package paymentres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the payment check's alert.
 */
object Strings {
    @StringRes val something_want_to_be: Int = R.string.service_payment_check_title
    @StringRes val to_support: Int = R.string.service_payment_check_support
}
