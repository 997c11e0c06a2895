package app.chat.event

/**
 * The user reached the newest messages: the newest one of the other side is marked as read.
 */
class ReadLastMessage : ChatAction
