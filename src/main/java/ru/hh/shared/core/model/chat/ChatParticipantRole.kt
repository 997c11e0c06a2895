package ru.hh.shared.core.model.chat

/**
 * The part a participant plays in a chat. Roles the app tells nothing apart by are [Name.OTHER].
 */
data class ChatParticipantRole(
    val name: Name,
) {
    enum class Name {
        CLIENT,
        MENTOR,
        OTHER,
    }
}
