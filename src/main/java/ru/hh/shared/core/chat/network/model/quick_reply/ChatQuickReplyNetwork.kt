package ru.hh.shared.core.chat.network.model.quick_reply

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A quick reply the server offers in a chat: sent as is ("send", or no type) or put into the input ("insert", with
 * its button's label).
 */
@Serializable
data class ChatQuickReplyNetwork(
    @SerialName("quick_reply_id")
    val id: String? = null,
    @SerialName("quick_reply_text")
    val text: String? = null,
    @SerialName("quick_reply_metadata")
    val metadata: JsonObject? = null,
    @SerialName("quick_reply_type")
    val type: String? = null,
    @SerialName("quick_reply_label")
    val label: String? = null,
)
