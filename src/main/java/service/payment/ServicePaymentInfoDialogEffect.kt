/*
 * One-time dialog events, each meant to be handled once.
 */
package service.payment

internal sealed class ServicePaymentInfoDialogEffect {
    data class SnackMessage(
        val message: String,
    ) : ServicePaymentInfoDialogEffect()
}
