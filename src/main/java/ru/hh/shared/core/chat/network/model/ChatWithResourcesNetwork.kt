package ru.hh.shared.core.chat.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.chat_network.network.participant.ParticipantNetwork
import ru.hh.shared.core.chat_network.network.resources.ChatResourcesNetwork

/**
 * One chat with its first page of messages, its participants by id, the resources it names and its states.
 */
@Serializable
data class ChatWithResourcesNetwork(
    @SerialName("chat")
    val chat: ChatNetwork? = null,
    @SerialName("participants")
    val participants: Map<String, ParticipantNetwork>? = null,
    @SerialName("resources")
    val resources: ChatResourcesNetwork? = null,
    @SerialName("states")
    val states: ChatStatesNetwork? = null,
)
