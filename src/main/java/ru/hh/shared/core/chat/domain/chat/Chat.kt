package ru.hh.shared.core.chat.domain.chat

import chat.message.ChatMessage
import chat.negotiation.ChatNegotiation
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * A chat of the list: who it is with ([displayTitle], [displaySubtitle]), its last message and when it came
 * ([lastMessageTime], ms), how many messages are unread, and the response it belongs to, if any. A chat opened
 * on its screen also holds its first page of messages (oldest first), its participants, its vacancy, the last
 * message the user read and why the user can't write to it, if so.
 */
data class Chat(
    val id: String,
    val unreadMessagesCount: Int,
    val chatType: ChatType,
    val displayTitle: String,
    val displaySubtitle: String,
    val lastMessageText: String,
    val lastMessageTime: Long,
    val negotiation: ChatNegotiation?,
    val messagesPage1: List<ChatMessage> = emptyList(),
    val participants: List<ChatParticipant> = emptyList(),
    val vacancy: ChatVacancy? = null,
    val lastReadMessageId: Long? = null,
    val writeMessageBlockedReasonCode: ChatWriteBlockedReason? = null,
)
