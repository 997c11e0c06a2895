package app.chat.event

import chat.access.ChatAccessState
import chat.message.ChatMessage
import chat.message.MyMessage
import chat.model.UnreadMessagesState
import chat.negotiation.ChatNegotiation
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * The loaded content of a chat: the response and vacancy it belongs to, the resume access, who
 * takes part in it, its messages (the server's and the user's not sent yet), what is unread and
 * why the user can't write to it, if so.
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
)
