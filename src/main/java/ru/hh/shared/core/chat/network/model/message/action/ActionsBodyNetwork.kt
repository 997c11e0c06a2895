package ru.hh.shared.core.chat.network.model.message.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The buttons under a chat message: those that act (open a link, send an event) and those that send their text.
 */
@Serializable
data class ActionsBodyNetwork(
    @SerialName("action_buttons")
    val actionButtons: List<ChatActionButtonNetwork>? = null,
    @SerialName("text_buttons")
    val textButtons: List<ChatTextButtonNetwork>? = null,
)
