package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat as the server describes it.
 */
@Serializable
data class ChatInfoNetwork(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String? = null,
)
