package ru.hh.shared.core.web_socket

/**
 * Turns the messages of a web socket into the feature's actions [T].
 */
interface WebSocketConverter<T>
