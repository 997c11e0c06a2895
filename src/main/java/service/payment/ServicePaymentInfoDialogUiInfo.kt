/*
 * Holds the display text and payment method state for the service payment dialog.
 */
package service.payment

import payment.PaymentMethodsState
import androidx.compose.runtime.Stable

@Stable
internal data class ServicePaymentInfoDialogUiInfo(
    val title: String,
    val subtitle: String?,
    val nearDateText: String?,
    val paymentMethodsState: PaymentMethodsState,
) {
    companion object {
        /**
         * Uses blank strings and an empty payment method list with payment turned off, so nothing
         * can be paid from it. Subtitle and nearDateText are set to "" rather than null, so a
         * check for null does not treat them as missing.
         */
        private val EMPTY = ServicePaymentInfoDialogUiInfo(
            title = "",
            subtitle = "",
            nearDateText = "",
            paymentMethodsState = PaymentMethodsState(
                paymentMethods = emptyList(),
                totalPrice = "",
                priceWithoutDiscounts = "",
                servicePaymentInProgress = false,
                isProductPaymentEnable = false,
                nearDate = null,
            )
        )
    }
}
