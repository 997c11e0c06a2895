package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter
import toothpick.InjectConstructor

@InjectConstructor
class AppWebSocketApi {

    /**
     * A connection whose messages the [converter] turns into the feature's actions.
     */
    fun <T> createSocketClient(converter: WebSocketConverter<T>): WebSocketClient = AppWebSocketClient(converter)
}
