package chat.model

/**
 * Whether a chat has unread messages; Unread names the negotiation whose messages are unread.
 */
sealed class UnreadMessagesState {
    data object None : UnreadMessagesState()

    data class Unread(val negotiationId: String?) : UnreadMessagesState()
}
