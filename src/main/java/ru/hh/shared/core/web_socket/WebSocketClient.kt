package ru.hh.shared.core.web_socket

import io.reactivex.Observable

/**
 * A web socket connection that a feature opens to get the server's live updates.
 */
interface WebSocketClient {

    /**
     * What the server sends, as the feature's converter turned it; the socket is open while this is subscribed.
     */
    fun observe(): Observable<Any>
}
