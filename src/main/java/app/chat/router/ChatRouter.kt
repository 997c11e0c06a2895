/*
 * Adds to the chat screen API a call that opens a chat, with a flag for opening it in root.
 */
package app.chat.router

import chat.screen.api.ChatScreenApi
import ru.hh.shared.core.chat.domain.chat.ChatParams

interface ChatRouter : ChatScreenApi {
    fun openChat(params: ChatParams, openInRoot: Boolean)
}
