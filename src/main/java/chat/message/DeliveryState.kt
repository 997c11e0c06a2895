package chat.message

/**
 * Delivery of an own message: pending ones are still sending or failed; delivered ones reached the server.
 */
sealed class DeliveryState {
    sealed class Pending : DeliveryState()

    data object Sending : Pending()

    data class Error(val failureMessage: String) : Pending()

    data object Delivered : DeliveryState()
}
