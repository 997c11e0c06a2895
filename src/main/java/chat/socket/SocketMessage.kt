package chat.socket

import chat.message.ChatMessage

/**
 * What the chat's socket delivers: a message of the chat [chatId], new or changed.
 */
data class SocketMessage(
    val chatId: String,
    val message: ChatMessage,
)
