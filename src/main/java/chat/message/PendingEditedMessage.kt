/*
 * Edited text for a remote message in a chat, plus a failure flag and failure text; not a
 * ChatMessage.
 */
package chat.message

data class PendingEditedMessage(
    val remoteMessageId: String,
    val chatId: String,
    val editedText: String,
    val wasFailed: Boolean,
    val failureMessage: String,
)
