package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the result of the test of a response is shown.
 */
@Serializable
data class ChatTestResultNetwork(
    @SerialName("url")
    val url: String,
)
