package ru.hh.shared.core.chat.network.model.link_safety

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's check of a link: its status ("SAFE" or another) and, for a link that is not safe, what it says of it.
 */
@Serializable
data class ChatLinkSafetyNetwork(
    @SerialName("status")
    val status: String,
    @SerialName("info")
    val info: Info? = null,
) {

    @Serializable
    data class Info(
        @SerialName("title")
        val title: String? = null,
        @SerialName("description")
        val description: String? = null,
        @SerialName("action_link")
        val actionLink: ActionLink? = null,
    )

    @Serializable
    data class ActionLink(
        @SerialName("title")
        val title: String,
        @SerialName("url")
        val url: String,
    )
}
