package strings

import ru.hh.android.R

/**
 * Texts of a paid service's payment methods: the price's label and a free promocode's text.
 */
object StringRes {
    val priceLabel: Int = R.string.service_payment_price_label
    val free: Int = R.string.service_payment_free
}
