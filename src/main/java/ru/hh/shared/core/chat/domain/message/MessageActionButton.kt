package ru.hh.shared.core.chat.domain.message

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
     * Opens a link.
     */
    data class Link(override val text: String) : MessageActionButton

    /**
     * Sends an event to the chat's server side.
     */
    data class Event(override val text: String) : MessageActionButton
}
