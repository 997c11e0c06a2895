package ru.hh.shared.feature.app_web_socket.network.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.shared.feature.app_web_socket.network.model.AppWebSocketAddressNetwork

/**
 * Where the app's web socket is: the server gives its address.
 */
interface AppWebSocketApi {

    @GET("websocket")
    fun getSocketAddress(): Single<AppWebSocketAddressNetwork>
}
