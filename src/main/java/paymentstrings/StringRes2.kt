package paymentstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the paid services' payment alerts.
 */
object StringRes2 {
    @StringRes val successAlertTitle: Int = R.string.service_payment_success_title
}
