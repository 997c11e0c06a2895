package app.chat.event

import chat.message.PendingEditedMessage

/** The new text of a message is being sent. */
class MessageEditStarted(val pendingEdit: PendingEditedMessage) : ChatEffect()
