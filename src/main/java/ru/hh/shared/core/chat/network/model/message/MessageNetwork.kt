package ru.hh.shared.core.chat.network.model.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat.network.model.ChatNetwork
import ru.hh.shared.core.chat.network.model.message.action.ActionsBodyNetwork

/**
 * A chat's message; its JSON "type" tells the kind. Each has its id, when it was written (ms) and the participant
 * it is of.
 */
@Serializable
sealed class MessageNetwork {
    abstract val id: Long?
    abstract val createdAt: Long?
    abstract val participantId: String?

    /**
     * A message written by a participant: its text, the local id it was sent with, the buttons under it, the file
     * attached to it and the negotiation it is of (by id, in its resources).
     */
    @Serializable
    @SerialName("simple")
    data class Simple(
        @SerialName("id")
        override val id: Long? = null,
        @SerialName("created_at")
        override val createdAt: Long? = null,
        @SerialName("participant_id")
        override val participantId: String? = null,
        @SerialName("text")
        val text: String? = null,
        @SerialName("local_id")
        val localId: String? = null,
        @SerialName("edited")
        val edited: Boolean? = null,
        @SerialName("can_edit")
        val canEdit: Boolean? = null,
        @SerialName("actions")
        val actions: ActionsBodyNetwork? = null,
        @SerialName("resources")
        val resources: ChatNetwork.Resources? = null,
        @SerialName("attachment")
        val attachment: ChatAttachmentNetwork? = null,
    ) : MessageNetwork()

    /** The participant joined the chat. */
    @Serializable
    @SerialName("participant_joined")
    data class ParticipantJoined(
        @SerialName("id")
        override val id: Long? = null,
        @SerialName("created_at")
        override val createdAt: Long? = null,
        @SerialName("participant_id")
        override val participantId: String? = null,
    ) : MessageNetwork()

    /** The participant left the chat. */
    @Serializable
    @SerialName("participant_left")
    data class ParticipantLeft(
        @SerialName("id")
        override val id: Long? = null,
        @SerialName("created_at")
        override val createdAt: Long? = null,
        @SerialName("participant_id")
        override val participantId: String? = null,
    ) : MessageNetwork()
}
