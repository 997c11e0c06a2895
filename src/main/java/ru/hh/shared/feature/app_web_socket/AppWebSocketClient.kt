package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter

/**
 * A connection of the app's web socket, with the converter of its messages.
 */
class AppWebSocketClient<T>(val converter: WebSocketConverter<T>) : WebSocketClient
