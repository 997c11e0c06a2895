package app.chat.event

/**
 * What the chat's feature is asked to do: by the screen, by the socket or by the feature itself.
 * The actor handles every kind, so the kinds are closed.
 */
sealed interface ChatAction
