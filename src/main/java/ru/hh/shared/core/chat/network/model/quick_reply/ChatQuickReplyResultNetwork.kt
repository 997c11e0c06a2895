package ru.hh.shared.core.chat.network.model.quick_reply

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The quick replies of a chat.
 */
@Serializable
data class ChatQuickReplyResultNetwork(
    @SerialName("quick_replies")
    val quickReplies: List<ChatQuickReplyNetwork>? = null,
)
