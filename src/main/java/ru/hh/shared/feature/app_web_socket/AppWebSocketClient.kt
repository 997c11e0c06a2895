package ru.hh.shared.feature.app_web_socket

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi

/**
 * A socket client of one feature: the server's messages reach the feature through [converter]. The socket's address
 * comes from the server ([AppWebSocketApi]); the socket opens with the first subscriber and closes with the last. A
 * socket that fails or that the server closes ends the stream quietly: the feature goes on without live updates.
 */
class AppWebSocketClient<T : Any>(
    private val converter: WebSocketConverter<T>,
    private val socketApi: AppWebSocketApi,
    private val httpClient: OkHttpClient,
) : WebSocketClient {

    private val messages: Observable<Any> = socketApi.getSocketAddress()
        .flatMapObservable { address -> open(address.url) }
        .onErrorResumeNext(Observable.empty())
        .share()

    override fun observe(): Observable<Any> = messages

    private fun open(url: String): Observable<Any> = Observable.create { emitter ->
        val socket = httpClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                converter.convert(text)?.let(emitter::onNext)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
                emitter.onComplete()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                emitter.onComplete()
            }
        })
        emitter.setCancellable { socket.close(NORMAL_CLOSURE, null) }
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
