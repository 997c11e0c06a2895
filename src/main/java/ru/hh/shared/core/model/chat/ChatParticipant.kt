package ru.hh.shared.core.model.chat

/**
 * A member of a chat: its name as the chat shows it, whether it is the user of the app, and its
 * role in the chat, and when it was last seen active, when known.
 */
data class ChatParticipant(
    val id: String,
    val displayName: String,
    val isCurrentUser: Boolean,
    val role: ChatParticipantRole,
    val userActivity: ChatParticipantActivity? = null,
)

/**
 * Whether any of the participants has the role.
 */
fun List<ChatParticipant>.hasRole(name: ChatParticipantRole.Name): Boolean = any { it.role.name == name }
