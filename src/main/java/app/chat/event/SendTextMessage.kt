package app.chat.event

/** The text the user typed: a new message, or the new text of the message being edited. */
class SendTextMessage(val text: String) : ChatAction
