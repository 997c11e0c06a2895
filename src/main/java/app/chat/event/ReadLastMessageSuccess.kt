package app.chat.event

/** The message [messageId] and those before it are read. */
class ReadLastMessageSuccess(val messageId: Long) : ChatEffect()
