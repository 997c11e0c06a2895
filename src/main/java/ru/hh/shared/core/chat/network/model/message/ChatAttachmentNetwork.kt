package ru.hh.shared.core.chat.network.model.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file attached to a message: the id of its upload (which downloads it), its name and size.
 */
@Serializable
data class ChatAttachmentNetwork(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("size")
    val size: Long = 0,
)
