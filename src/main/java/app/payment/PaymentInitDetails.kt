/*
 * Payment start details: an action, an OpenUrlMethod and optional fields that default to null,
 * logged under a BeldeLia-prefixed label.
 */
package app.payment

import ru.hh.shared.core.model.browser.OpenUrlMethod

data class PaymentInitDetails(
    val action: String,
    val method: OpenUrlMethod,
    val fields: String? = null,
) {
    override fun toString(): String = "BeldeLiaPaymentInitDetails(action=$action, method=$method, fields=$fields)"
}
