package ru.hh.shared.core.chat.domain.message

import kotlinx.serialization.json.JsonElement

/**
 * A button under a chat message, labelled [text], drawn at its [size].
 */
sealed interface MessageActionButton {
    val text: String
    val size: Size

    /**
     * Sends its text to the chat.
     */
    data class Text(override val text: String, override val size: Size) : MessageActionButton

    /**
     * Opens its [url].
     */
    data class Link(override val text: String, override val size: Size, val url: String) : MessageActionButton

    /**
     * Sends an event with its [metadata] to the chat's server side.
     */
    data class Event(override val text: String, override val size: Size, val metadata: Map<String, JsonElement>) :
        MessageActionButton

    /**
     * The server's name of a button's size; an unknown or missing one is [MEDIUM].
     */
    enum class Size(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large");

        companion object {
            fun fromValue(value: String?): Size = entries.firstOrNull { it.value == value } ?: MEDIUM
        }
    }
}
