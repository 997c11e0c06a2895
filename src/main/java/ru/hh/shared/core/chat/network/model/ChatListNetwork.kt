package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the applicant's chats.
 */
@Serializable
data class ChatListNetwork(
    @SerialName("items")
    val items: List<Item> = emptyList(),
    @SerialName("found")
    val found: Int = 0,
    @SerialName("page")
    val page: Int = 0,
    @SerialName("pages")
    val pages: Int = 0,
    @SerialName("per_page")
    val perPage: Int = 0,
) {
    @Serializable
    data class Item(
        @SerialName("id")
        val id: String,
        @SerialName("title")
        val title: String? = null,
        @SerialName("subtitle")
        val subtitle: String? = null,
        @SerialName("type")
        val type: String? = null,
        @SerialName("last_message")
        val lastMessage: String? = null,
        @SerialName("last_message_time")
        val lastMessageTime: Long = 0,
        @SerialName("unread_count")
        val unreadCount: Int = 0,
        @SerialName("negotiation_id")
        val negotiationId: String? = null,
    )
}
