/*
 * Creates the chat's web-socket client from a converter typed on chat actions.
 */
package chat.screen.api

import chat.action.ChatAction
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter

interface ChatSocketProvider {
    fun createSocketClient(converter: WebSocketConverter<ChatAction>): WebSocketClient
}
