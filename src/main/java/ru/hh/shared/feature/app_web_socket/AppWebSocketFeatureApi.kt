package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter

class AppWebSocketFeatureApi {

    /**
     * A new client for each caller, turning the socket's messages with [converter].
     */
    fun <T> createSocketClient(converter: WebSocketConverter<T>): WebSocketClient = AppWebSocketClient(converter)
}
