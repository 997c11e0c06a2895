/*
 * Holds a chat push's chat id, message, push type and optional chat type.
 */
package chat.push

import ru.hh.shared.core.chat.chat_screen.push.ChatPushType

internal data class ChatPush(
    val chatId: String,
    val message: String,
    val type: ChatPushType,
    val chatType: String?
)
