package app.chat.event

/**
 * Identifies the removed message by its Long id.
 */
class MessageDeleted(val messageId: Long) : ChatEffect()
