package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat with its messages as the server gives them: who takes part, the messages (oldest first), the
 * last one the user read, and why the user can't write to it, if so.
 */
@Serializable
data class ChatMessagesNetwork(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String? = null,
    @SerialName("subtitle")
    val subtitle: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("negotiation_id")
    val negotiationId: String? = null,
    @SerialName("vacancy")
    val vacancy: VacancyNetwork? = null,
    @SerialName("participants")
    val participants: List<ParticipantNetwork> = emptyList(),
    @SerialName("items")
    val items: List<ChatMessageItemNetwork> = emptyList(),
    @SerialName("last_read_id")
    val lastReadId: Long? = null,
    @SerialName("write_blocked_reason")
    val writeBlockedReason: String? = null,
) {
    @Serializable
    data class VacancyNetwork(
        @SerialName("id")
        val id: String,
        @SerialName("name")
        val name: String,
        @SerialName("employer_name")
        val employerName: String? = null,
        @SerialName("archived")
        val archived: Boolean = false,
    )

    @Serializable
    data class ParticipantNetwork(
        @SerialName("id")
        val id: String,
        @SerialName("name")
        val name: String,
        @SerialName("is_me")
        val isMe: Boolean = false,
        @SerialName("last_activity_at")
        val lastActivityAt: Long? = null,
    )
}
