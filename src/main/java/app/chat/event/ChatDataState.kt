package app.chat.event

import chat.access.ChatAccessState
import chat.edit.MessageEditRequest
import chat.message.ChatMessage
import chat.message.ChatMessagesInfo
import chat.message.MyMessage
import chat.model.UnreadMessagesState
import chat.negotiation.ChatNegotiation
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * The loaded content of a chat: the response and vacancy it belongs to, the resume access, who
 * takes part in it, its messages (the server's and the user's not sent yet), what is unread and
 * why the user can't write to it, if so; the draft the user typed ([messagesInfo]), the message
 * being edited, the last message read, and whether the chat is to be loaded again when it shows.
 */
data class ChatDataState(
    val negotiation: ChatNegotiation?,
    val vacancy: ChatVacancy?,
    val chatAccessState: ChatAccessState,
    val participants: List<ChatParticipant>,
    val messages: List<ChatMessage>,
    val pendingMessages: List<MyMessage>,
    val unreadMessagesState: UnreadMessagesState,
    val writeBlockedReason: ChatWriteBlockedReason? = null,
    val messagesInfo: ChatMessagesInfo = ChatMessagesInfo.EMPTY,
    val messageEditRequest: MessageEditRequest? = null,
    val lastReadMessageId: Long? = null,
    val shouldReset: Boolean = false,
) {
    /** Whether the user may write to the chat. */
    val isEditAllowed: Boolean
        get() = writeBlockedReason == null
}
