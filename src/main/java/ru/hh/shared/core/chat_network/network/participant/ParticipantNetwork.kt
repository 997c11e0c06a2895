package ru.hh.shared.core.chat_network.network.participant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat participant as the server gives it, keyed by its account id: its name, whether it is the user of the app,
 * its role and when it was last active (ms).
 */
@Serializable
data class ParticipantNetwork(
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("is_current_user")
    val isCurrentUser: Boolean? = null,
    @SerialName("role")
    val role: String? = null,
    @SerialName("last_activity_at")
    val lastActivityAt: Long? = null,
)
