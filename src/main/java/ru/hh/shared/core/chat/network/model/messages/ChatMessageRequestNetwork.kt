package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A message the user sends, or the new text of one: [localId] makes a repeated send of the same
 * message land once; [metadata] is what a quick reply carries; [uploadIds] the files uploaded for it.
 */
@Serializable
data class ChatMessageRequestNetwork(
    @SerialName("text")
    val text: String,
    @SerialName("local_id")
    val localId: String? = null,
    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
    @SerialName("upload_ids")
    val uploadIds: List<String>? = null,
)
