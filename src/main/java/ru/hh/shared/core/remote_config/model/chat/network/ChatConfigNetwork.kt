package ru.hh.shared.core.remote_config.model.chat.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The chat's settings as the server sends them.
 */
@Serializable
data class ChatConfigNetwork(
    @SerialName("message_max_length")
    val messageMaxLength: Int? = null,
    @SerialName("is_input_header_visible")
    val isInputHeaderVisible: Boolean? = null,
)
