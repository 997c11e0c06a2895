package app.chat.state

/**
 * The news of the chat screen's features that its screen handles: the chat's and the file downloads'.
 */
sealed interface ChatFeatureNews
