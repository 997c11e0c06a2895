package ru.hh.shared.core.web_socket

/**
 * The web socket as a feature of the caller: the same connection as [WebSocketClient].
 */
typealias WebSocketFeature = WebSocketClient
