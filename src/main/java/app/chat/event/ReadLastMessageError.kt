package app.chat.event

/** Marking the message [messageId] as read failed. */
class ReadLastMessageError(val messageId: Long, val error: Throwable) : ChatEffect()
