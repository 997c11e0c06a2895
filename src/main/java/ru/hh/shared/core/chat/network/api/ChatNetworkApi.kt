package ru.hh.shared.core.chat.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.shared.core.chat.network.model.ChatInfoNetwork
import ru.hh.shared.core.chat.network.model.ChatListNetwork

/**
 * The chats on the server.
 */
interface ChatNetworkApi {

    @GET("chats/{alias}")
    fun getChat(@Path("alias") chatAlias: String): Single<ChatInfoNetwork>

    @GET("chats")
    fun getChats(@Query("page") page: Int): Single<ChatListNetwork>
}
