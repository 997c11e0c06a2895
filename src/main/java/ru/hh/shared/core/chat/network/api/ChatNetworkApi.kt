package ru.hh.shared.core.chat.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.hh.shared.core.chat.network.model.ChatInfoNetwork

/**
 * The chats on the server.
 */
interface ChatNetworkApi {

    @GET("chats/{alias}")
    fun getChat(@Path("alias") chatAlias: String): Single<ChatInfoNetwork>
}
