/*
 * Sends a request that calls in a chat's administrator. The facade method builds the Retrofit
 * interface through the network builder and returns the request's Completable.
 */
package ru.hh.applicant.feature.mentor_chat_actions.facade

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class MentorChatActionsApi(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Calls the chat's administrator into the chat [chatId].
     */
    fun notifyAdmin(chatId: String): Completable = apiBuilder.createApi(MentorChatNetworkApi::class).notifyAdmin(chatId)

    interface MentorChatNetworkApi {

        // The chat id fills the path placeholder, and the request carries no body.
        @POST("chats/{chatId}/notify_admin")
        fun notifyAdmin(@Path("chatId") chatId: String): Completable
    }
}
