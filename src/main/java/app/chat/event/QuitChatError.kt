package app.chat.event

/** Leaving the chat [chatId] failed. */
class QuitChatError(val chatId: String, val error: Throwable) : ChatEffect()
