/*
 * Declares the chat HTTP endpoints for Retrofit, each returning an RxJava Single or Completable,
 * so a request runs only when subscribed. getChats and getMessages wrap their body in a Response,
 * so callers see the HTTP status. The other calls emit an error on a non-2xx status instead.
 */
package ru.hh.shared.core.chat.network.api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.shared.core.chat.network.model.ChatInfoNetwork
import ru.hh.shared.core.chat.network.model.ChatListWithResourcesNetwork
import ru.hh.shared.core.chat.network.model.ChatWithResourcesNetwork
import ru.hh.shared.core.chat.network.model.link_preview.ChatLinkPreviewsResultNetwork
import ru.hh.shared.core.chat.network.model.link_safety.ChatLinkSafetyNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageItemNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatMessageRequestNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatTestResultNetwork
import ru.hh.shared.core.chat.network.model.messages.ChatUploadNetwork
import ru.hh.shared.core.chat.network.model.quick_reply.ChatQuickReplyResultNetwork

/**
 * The chats on the server.
 */
interface ChatNetworkApi {

    /**
     * The path takes the chat's alias. The body is decoded with the JSON settings
     * ChatNetworkApiProvider passes in.
     */
    @GET("chats/{alias}")
    fun getChat(@Path("alias") chatAlias: String): Single<ChatInfoNetwork>

    /**
     * page is the number of the list page requested, sent as a query parameter.
     */
    @GET("chats")
    fun getChats(@Query("page") page: Int): Single<Response<ChatListWithResourcesNetwork>>

    @GET("chats/{id}/messages")
    fun getMessages(@Path("id") chatId: String): Single<Response<ChatWithResourcesNetwork>>

    @POST("chats/{id}/messages")
    fun sendMessage(@Path("id") chatId: String, @Body message: ChatMessageRequestNetwork): Single<ChatMessageItemNetwork>

    /**
     * Replaces an existing message. messageId is a String in this path, while markAsRead takes a
     * Long.
     */
    @PUT("chats/{id}/messages/{messageId}")
    fun editMessage(
        @Path("id") chatId: String,
        @Path("messageId") messageId: String,
        @Body message: ChatMessageRequestNetwork,
    ): Single<ChatMessageItemNetwork>

    /**
     * message_id marks how far the user has read. The call completes with no body.
     */
    @POST("chats/{id}/read")
    fun markAsRead(@Path("id") chatId: String, @Query("message_id") messageId: Long): Completable

    @POST("chats/{id}/events")
    fun sendEvent(@Path("id") chatId: String, @Body event: ChatEventRequestNetwork): Completable

    @DELETE("chats/{id}/participation")
    fun quitFromChat(@Path("id") chatId: String): Completable

    @GET("chats/{id}/quick_replies")
    fun getQuickReplies(@Path("id") chatId: String): Single<ChatQuickReplyResultNetwork>

    /**
     * The file's name goes as a query parameter and its content as the raw request body.
     */
    @POST("chats/{id}/files")
    fun uploadFile(@Path("id") chatId: String, @Query("name") name: String, @Body file: RequestBody): Single<ChatUploadNetwork>

    /**
     * The file comes back as a raw ResponseBody, not as decoded JSON.
     */
    @GET("chats/{id}/files/{fileId}")
    fun downloadFile(@Path("id") chatId: String, @Path("fileId") fileId: String): Single<ResponseBody>

    /**
     * The link to check is passed whole as a query parameter, which Retrofit encodes;
     * getLinkPreviews does the same.
     */
    @GET("link_safety")
    fun getLinkSafety(@Query("url") url: String): Single<ChatLinkSafetyNetwork>

    @GET("link_previews")
    fun getLinkPreviews(@Query("url") url: String): Single<ChatLinkPreviewsResultNetwork>

    /**
     * This call sits under negotiations/ and is addressed by the negotiation's id, not the chat's.
     */
    @GET("negotiations/{id}/test_result")
    fun getTestResult(@Path("id") topicId: String): Single<ChatTestResultNetwork>
}
