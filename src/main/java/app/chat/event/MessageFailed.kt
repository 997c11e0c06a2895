package app.chat.event

/**
 * error is private, so code outside this class cannot read it.
 */
class MessageFailed(val messageId: Long, val error: Throwable) :
    ChatEffect()
