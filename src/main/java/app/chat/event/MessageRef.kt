package app.chat.event

/**
 * This id is a Long, like readMessageIdInProgress in ChatState. Effects key messages by String.
 */
internal class MessageRef(
    val messageId: Long
) : ChatAction
