package app.chat.event

/** The new text of the message [remoteMessageId] could not be sent: [failureMessage] says why. */
class MessageEditFailed(val remoteMessageId: String, val failureMessage: String) : ChatEffect()
