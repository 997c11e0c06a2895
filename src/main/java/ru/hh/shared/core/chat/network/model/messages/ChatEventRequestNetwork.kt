package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * An event the user raised in a chat: a message's button ([messageId], with its [params]) or a named one.
 */
@Serializable
data class ChatEventRequestNetwork(
    @SerialName("message_id")
    val messageId: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("params")
    val params: Map<String, JsonElement>? = null,
)
