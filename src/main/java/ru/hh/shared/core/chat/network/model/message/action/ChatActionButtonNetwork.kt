package ru.hh.shared.core.chat.network.model.message.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A message's button that acts: its type ("open_link" with a "url" in its metadata, or "send_event"), label and size.
 */
@Serializable
data class ChatActionButtonNetwork(
    @SerialName("type")
    val type: String? = null,
    @SerialName("text")
    val text: String? = null,
    @SerialName("size")
    val size: String? = null,
    @SerialName("metadata")
    val metadata: JsonObject? = null,
)
