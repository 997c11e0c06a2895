package ru.hh.shared.core.chat.domain.message

import kotlinx.serialization.json.JsonElement

/**
 * A button under a chat message, labelled [text].
 */
sealed interface MessageActionButton {
    val text: String

    /**
     * Sends its text to the chat.
     */
    data class Text(override val text: String) : MessageActionButton

    /**
     * Opens its [url].
     */
    data class Link(override val text: String, val url: String) : MessageActionButton

    /**
     * Sends an event with its [metadata] to the chat's server side.
     */
    data class Event(override val text: String, val metadata: Map<String, JsonElement>) : MessageActionButton
}
