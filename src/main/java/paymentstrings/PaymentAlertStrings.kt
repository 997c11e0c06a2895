/*
 * Maps the texts of the paid-service payment alerts to resource ids: the success alert's title,
 * and the title and body of the marketplace promocode info.
 */
package paymentstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the paid services' payment alerts.
 */
object PaymentAlertStrings {
    @StringRes val successAlertTitle: Int = R.string.service_payment_success_title
    @StringRes val promocodeInfoMarketplaceTitle: Int = R.string.promocode_info_marketplace_title
    @StringRes val promocodeInfoMarketplaceBody: Int = R.string.promocode_info_marketplace_body
}
