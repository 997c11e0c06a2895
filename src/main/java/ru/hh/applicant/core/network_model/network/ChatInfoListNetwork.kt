package ru.hh.applicant.core.network_model.network

import kotlinx.serialization.Serializable

/**
 * The chats a vacancy has with the user.
 */
@Serializable
data class ChatInfoListNetwork(
    val items: List<ChatInfoNetwork>? = null,
)

@Serializable
data class ChatInfoNetwork(
    val id: String? = null,
)
