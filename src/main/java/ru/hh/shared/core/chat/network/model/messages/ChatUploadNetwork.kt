package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file uploaded to a chat, known by its [id] until a message takes it.
 */
@Serializable
data class ChatUploadNetwork(
    @SerialName("id")
    val id: String,
)
