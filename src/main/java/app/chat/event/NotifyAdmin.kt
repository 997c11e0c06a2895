package app.chat.event

/**
 * Calls the chat's administrator.
 */
class NotifyAdmin : ChatAction
