/*
 * Decodes one page of the chat list. The chats and their paging counters sit under "chats", while
 * participants keyed by id and resources sit beside them, so chats can name them by id. Every
 * field defaults to null, so a response missing any part still decodes.
 */
package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat_network.network.participant.ParticipantNetwork
import ru.hh.shared.core.chat_network.network.resources.ChatResourcesNetwork

/**
 * A page of the user's chats, with the participants and resources they name.
 */
@Serializable
data class ChatListWithResourcesNetwork(
    @SerialName("chats")
    val chats: Chats? = null,
    @SerialName("participants")
    val participants: Map<String, ParticipantNetwork>? = null,
    @SerialName("resources")
    val resources: ChatResourcesNetwork? = null,
) {
    /**
     * Paging as the server counts it: found is the total of chats, then per_page, pages and the
     * current page; any of them may be absent.
     */
    @Serializable
    data class Chats(
        @SerialName("items")
        val items: List<ChatNetwork>? = null,
        @SerialName("found")
        val found: Long? = null,
        @SerialName("per_page")
        val perPage: Long? = null,
        @SerialName("pages")
        val pages: Long? = null,
        @SerialName("page")
        val page: Long? = null,
    )
}
