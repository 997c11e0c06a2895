package ru.hh.shared.core.chat.network.model.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat.network.model.message.ChatAttachmentNetwork
import ru.hh.shared.core.chat.network.model.message.action.ActionsBodyNetwork

/**
 * One message of a chat: its id, text, when it was written (ms), who wrote it, the local id the app
 * sent it with (for the user's own messages), whether it was edited
 * the buttons under it and the file attached to it.
 */
@Serializable
data class ChatMessageItemNetwork(
    @SerialName("id")
    val id: Long,
    @SerialName("text")
    val text: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("author_id")
    val authorId: String,
    @SerialName("local_id")
    val localId: String? = null,
    @SerialName("edited")
    val edited: Boolean = false,
    @SerialName("actions")
    val actions: ActionsBodyNetwork? = null,
    @SerialName("attachment")
    val attachment: ChatAttachmentNetwork? = null,
)
