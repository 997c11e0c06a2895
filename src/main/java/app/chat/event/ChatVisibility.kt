package app.chat.event

/**
 * Action carrying a visibility flag for the chat as a Boolean.
 */
internal class ChatVisibility(
    val isVisible: Boolean
) : ChatAction
