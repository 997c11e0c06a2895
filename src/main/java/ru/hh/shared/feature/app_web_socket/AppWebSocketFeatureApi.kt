/*
 * Hands out socket clients that all share one OkHttpClient and the server's address API.
 */
package ru.hh.shared.feature.app_web_socket

import okhttp3.OkHttpClient
import ru.hh.shared.core.web_socket.WebSocketClient
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi
import toothpick.InjectConstructor

@InjectConstructor
class AppWebSocketFeatureApi(
    private val socketApi: AppWebSocketApi,
) {

    /**
     * There is one HTTP client per API instance, so clients made here share its connection pool
     * and threads.
     */
    private val httpClient = OkHttpClient()

    /**
     * A new client for each caller, turning the socket's messages with [converter].
     */
    fun <T : Any> createSocketClient(converter: WebSocketConverter<T>): WebSocketClient =
        AppWebSocketClient(converter, socketApi, httpClient)
}
