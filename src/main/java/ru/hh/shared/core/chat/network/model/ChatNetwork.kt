package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat.network.model.message.MessageNetwork

/**
 * A chat as the server gives it: its kind, how it is shown, the ids of its participants and of what it is about
 * (vacancies, resumes, negotiations, whose bodies come beside it in the resources), its last message or first page
 * of messages, and the operations the user may apply to it. Times are in ms.
 */
@Serializable
data class ChatNetwork(
    @SerialName("id")
    val id: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("unread_count")
    val unreadCount: Long? = null,
    @SerialName("is_pinned")
    val isPinned: Boolean? = null,
    @SerialName("is_virtual")
    val isVirtual: Boolean? = null,
    @SerialName("display")
    val display: Display? = null,
    @SerialName("participants")
    val participants: Participants? = null,
    @SerialName("messages")
    val messages: Messages? = null,
    @SerialName("resources")
    val resources: Resources? = null,
    @SerialName("operations")
    val operations: Operations? = null,
    @SerialName("created_at")
    val createdAt: Long? = null,
    @SerialName("updated_at")
    val updatedAt: Long? = null,
) {
    @Serializable
    data class Display(
        @SerialName("title")
        val title: String? = null,
        @SerialName("subtitle")
        val subtitle: String? = null,
        @SerialName("image")
        val image: Image? = null,
    )

    @Serializable
    data class Image(
        @SerialName("url")
        val url: String? = null,
    )

    @Serializable
    data class Participants(
        @SerialName("ids")
        val ids: List<String>? = null,
    )

    @Serializable
    data class Messages(
        @SerialName("items")
        val items: List<MessageNetwork>? = null,
        @SerialName("last_message")
        val lastMessage: MessageNetwork? = null,
        @SerialName("is_complete")
        val isComplete: Boolean? = null,
    )

    @Serializable
    data class Resources(
        @SerialName("vacancy_ids")
        val vacancyIds: List<String>? = null,
        @SerialName("resume_ids")
        val resumeIds: List<String>? = null,
        @SerialName("negotiation_ids")
        val negotiationIds: List<String>? = null,
    )

    @Serializable
    data class Operations(
        @SerialName("items")
        val items: List<String>? = null,
    )
}
