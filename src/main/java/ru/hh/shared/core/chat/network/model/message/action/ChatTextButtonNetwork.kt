package ru.hh.shared.core.chat.network.model.message.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message's button that sends its text to the chat.
 */
@Serializable
data class ChatTextButtonNetwork(
    @SerialName("text")
    val text: String? = null,
    @SerialName("size")
    val size: String? = null,
)
