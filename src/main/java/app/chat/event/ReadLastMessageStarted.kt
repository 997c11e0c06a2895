package app.chat.event

/** The message [messageId] is being marked as read. */
class ReadLastMessageStarted(val messageId: Long) : ChatEffect()
