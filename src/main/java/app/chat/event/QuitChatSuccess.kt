package app.chat.event

/** The user left the chat [chatId] about the vacancy named [vacancyName]. */
class QuitChatSuccess(val chatId: String, val vacancyName: String?) : ChatEffect()
