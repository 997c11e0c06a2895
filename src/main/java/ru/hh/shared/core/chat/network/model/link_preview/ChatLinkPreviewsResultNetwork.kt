package ru.hh.shared.core.chat.network.model.link_preview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The previews of the links that were asked for.
 */
@Serializable
data class ChatLinkPreviewsResultNetwork(
    @SerialName("items")
    val items: List<ChatLinkPreviewNetwork>? = null,
)
