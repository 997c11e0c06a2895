/*
 * Holds the UI state for a payment check screen and provides an immutable default instance.
 */
package app.payment.check

import androidx.compose.runtime.Immutable

@Immutable
data class ServicePaymentCheckUiState(
    val description: String,
    val buttonProgress: Boolean,
    val alertIsCancelable: Boolean,
) {
    companion object {
        /**
         * The default starts with empty text, the button progress shown and an alert the user
         * cannot cancel.
         */
        val default = ServicePaymentCheckUiState(
            description = "",
            buttonProgress = true,
            alertIsCancelable = false,
        )
    }
}
