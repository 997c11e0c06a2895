package chat.message

import java.util.Date

/**
 * The draft of a chat: the text the user typed and not sent yet ([title]), and when it was typed.
 */
data class ChatMessagesInfo(
    val title: String,
    val date: Date?,
) {
    companion object {
        val EMPTY = ChatMessagesInfo(title = "", date = null)
    }
}
