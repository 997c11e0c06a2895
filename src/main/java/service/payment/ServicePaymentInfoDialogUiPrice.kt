/*
 * Holds an optional promo code price next to the regular price.
 */
package service.payment

import androidx.compose.runtime.Stable

@Stable
data class ServicePaymentInfoDialogUiPrice(
    val priceWithPromocode: String?,
    val price: String?,
)
