package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter

/**
 * A socket client of one feature: the server's messages reach the feature through [converter].
 */
class AppWebSocketClient<T>(val converter: WebSocketConverter<T>) : WebSocketClient
