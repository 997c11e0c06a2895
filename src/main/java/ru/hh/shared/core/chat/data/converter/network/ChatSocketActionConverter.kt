package ru.hh.shared.core.chat.data.converter.network

import chat.action.ChatAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import ru.hh.shared.core.web_socket.WebSocketConverter

/**
 * The chat events of the app's web socket, each a JSON object of its `type` and `chat_id` (with `message_id` for a
 * message): a new message, a message edited, or the chat changed otherwise (read, left), to be loaded again. Other
 * texts are none of the chats'.
 */
class ChatSocketActionConverter : WebSocketConverter<ChatAction> {

    override fun convert(message: String): ChatAction? {
        val event = runCatching { Json.parseToJsonElement(message) as? JsonObject }.getOrNull() ?: return null
        val chatId = event["chat_id"]?.jsonPrimitive?.contentOrNull ?: return null
        val messageId = event["message_id"]?.jsonPrimitive?.longOrNull
        return when (event["type"]?.jsonPrimitive?.contentOrNull) {
            "new_message" -> messageId?.let { ChatAction.NewMessage(chatId, it) }
            "edited_message" -> messageId?.let { ChatAction.EditedMessage(chatId, it) }
            "reload_chat" -> ChatAction.ReloadChat(chatId)
            else -> null
        }
    }
}
