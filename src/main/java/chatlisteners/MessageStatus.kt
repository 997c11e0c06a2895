package chatlisteners

/**
 * Delivery state of a message written by the current user.
 */
sealed class MessageStatus {
    data object SendingStatus : MessageStatus()

    data class ErrorStatus(val message: String?) : MessageStatus()

    data class SentStatus(val isViewed: Boolean) : MessageStatus()
}
