package ru.hh.shared.core.chat.network.model.link_preview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's preview of one link: whether it could be loaded, and the page's image, title and description.
 */
@Serializable
data class ChatLinkPreviewNetwork(
    @SerialName("url")
    val url: String,
    @SerialName("is_success")
    val isSuccess: Boolean = false,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("description")
    val description: String? = null,
)
