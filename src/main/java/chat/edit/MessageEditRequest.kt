package chat.edit

/**
 * A message of the user's being edited: its id, the text it was sent with and the text it gets.
 */
data class MessageEditRequest(
    val messageId: String,
    val messageBody: String,
    val messageBodyNew: String,
)
