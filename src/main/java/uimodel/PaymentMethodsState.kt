package uimodel

import androidx.compose.runtime.Immutable
import service.payment.ServicePaymentInfoDialogUiPrice

/**
 * A service's payment methods as their dialog shows them: the methods, the service's title, the
 * price line, whether the price shows and a promocode may be entered, and the price with the
 * applied promocode beside the full one.
 */
@Immutable
data class PaymentMethodsState(
    val availableMethods: List<ServicePaymentMethodUiModel>,
    val title: String,
    val subtitle: String,
    val isPriceShown: Boolean,
    val hasPromocode: Boolean,
    val paymentInfoPrice: ServicePaymentInfoDialogUiPrice?,
) {
    companion object {
        /** Nothing loaded: no methods, no texts. */
        fun empty() = PaymentMethodsState(emptyList(), "", "", isPriceShown = false, hasPromocode = false, paymentInfoPrice = null)
    }
}
