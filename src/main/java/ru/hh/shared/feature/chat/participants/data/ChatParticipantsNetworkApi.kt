/*
 * Retrofit's description of the request for a chat's participants, and the shape each participant
 * takes in the reply.
 */
package ru.hh.shared.feature.chat.participants.data

import io.reactivex.Single
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The people in the server's chats.
 */
interface ChatParticipantsNetworkApi {

    /**
     * The chat id fills the {chatId} segment, e.g. "42" requests chats/42/participants.
     */
    @GET("chats/{chatId}/participants")
    fun getParticipants(@Path("chatId") chatId: String): Single<List<ParticipantNetwork>>

    @Serializable
    data class ParticipantNetwork(
        val id: String,
        val name: String,
    )
}
