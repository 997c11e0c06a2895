package ru.hh.shared.core.web_socket

/**
 * A web socket connection that a feature opens to get the server's live updates.
 */
interface WebSocketClient
