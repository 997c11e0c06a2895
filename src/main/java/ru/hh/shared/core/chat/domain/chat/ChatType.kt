package ru.hh.shared.core.chat.domain.chat

/**
 * The kind of a chat, by the value the server and deep links give.
 */
enum class ChatType(val id: String) {
    NEGOTIATION("negotiation"),
    SUPPORT("support"),
    BOT("bot"),
    COMMON("common"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A missing or unknown value gives UNKNOWN; letter case doesn't matter.
         */
        fun fromValue(value: String?): ChatType =
            entries.firstOrNull { it.id.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
