package chat

/**
 * The applicant left the chat [chatId]; [vacancyId] is the vacancy the chat was about, when known.
 */
data class ChatEvent(
    val chatId: String,
    val vacancyId: String?,
)
