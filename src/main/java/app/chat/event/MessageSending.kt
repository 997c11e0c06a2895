package app.chat.event

/**
 * Keyed by the local String id, not by a Long messageId.
 */
class MessageSending(val messageLocalId: String) : ChatAction
