package uimodel

import androidx.compose.runtime.Immutable

/**
 * One way to pay for a service, as the payment dialog lists it: its id, title, description and
 * the icon's URL for the current theme.
 */
@Immutable
data class ServicePaymentMethodUiModel(
    val id: String,
    val title: String,
    val description: String,
    val icon: String,
)
