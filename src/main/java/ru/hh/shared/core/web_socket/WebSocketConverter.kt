package ru.hh.shared.core.web_socket

/**
 * Turns the messages of a web socket into the feature's actions [T].
 */
interface WebSocketConverter<T> {

    /** The action the socket's text [message] stands for; null for one the feature doesn't know. */
    fun convert(message: String): T?
}
