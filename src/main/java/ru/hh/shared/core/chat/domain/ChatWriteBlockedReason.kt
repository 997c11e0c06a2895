package ru.hh.shared.core.chat.domain

/**
 * Why the user can't write to a chat.
 */
enum class ChatWriteBlockedReason {
    MORE_5,
    MORE_100,
    ARCHIVED_TOPIC,
    WITHOUT_INVITATION,
    DISABLED_BY_EMPLOYER,
    EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED,
    TEMPORARILY_UNAVAILABLE,
    SUSPICIOUS_BEHAVIOR;

    companion object {
        /** The reason by the server's code, whatever its letter case; null for one the app doesn't know. */
        fun fromValue(value: String): ChatWriteBlockedReason? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
