package ru.hh.shared.core.chat.domain.chat

/**
 * An operation the server allows on a chat, by the value it gives in the chat's operations list.
 */
enum class ChatOperation(val id: String) {
    QUIT("quit"),
    NOTIFY_ADMIN("notify_admin"),
    RATE_SUPPORT("rate_support");

    companion object {
        /**
         * An operation the app doesn't know gives null, so the caller drops it.
         */
        fun fromValue(value: String?): ChatOperation? =
            entries.firstOrNull { it.id.equals(value, ignoreCase = true) }
    }
}
