package app.chat.event

/** The user leaves the chat. */
class QuitFromChat : ChatAction
