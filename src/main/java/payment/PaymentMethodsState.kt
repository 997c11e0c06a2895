package payment

import androidx.compose.runtime.Immutable
import uimodel.ServicePaymentMethodUiModel

/**
 * The payment part of a service's payment dialog: the methods to pay with, the price with and
 * without discounts, whether a payment is running and whether the product can be paid at all.
 * nearDate is null when the service has no nearest date to show.
 */
@Immutable
data class PaymentMethodsState(
    val paymentMethods: List<ServicePaymentMethodUiModel>,
    val totalPrice: String,
    val priceWithoutDiscounts: String,
    val servicePaymentInProgress: Boolean,
    val isProductPaymentEnable: Boolean,
    val nearDate: String?,
)
