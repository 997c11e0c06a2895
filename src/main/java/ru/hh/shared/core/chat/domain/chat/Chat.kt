package ru.hh.shared.core.chat.domain.chat

import chat.message.ChatMessage
import chat.negotiation.ChatNegotiation
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.resume.ResumeResource
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * A chat: its kind, who it is with ([displayTitle], [displaySubtitle], [imageUrl]), its last message, how many
 * messages are unread, its participants, the resume, vacancy and negotiation it is about, and when it was created
 * and changed (ms). A chat opened on its screen also holds its first page of messages (oldest first), the last
 * message the user read, whether the user may write to it (or why not), send files to it, and what the user may do
 * with it ([actions]).
 */
data class Chat(
    val id: String,
    val unreadMessagesCount: Int,
    val type: ChatType,
    val lastMessage: ChatMessage,
    val messagesPage1: List<ChatMessage>,
    val isMessagesPage1Complete: Boolean,
    val participants: List<ChatParticipant>,
    val isPinned: Boolean,
    val displayTitle: String,
    val displaySubtitle: String,
    val imageUrl: String?,
    val resume: ResumeResource?,
    val vacancy: ChatVacancy?,
    val negotiation: ChatNegotiation?,
    val dateAddDateTime: Long?,
    val dateEditDateTime: Long?,
    val lastReadMessageId: Long?,
    val otherSideLastReadMessageId: Long?,
    val draftText: String?,
    val canWriteMessage: Boolean,
    val writeMessageBlockedReasonCode: ChatWriteBlockedReason?,
    val isChatResponseReminderActive: Boolean,
    val isChatVirtual: Boolean,
    val isSendingFile: Boolean,
    val actions: List<ChatOperation>,
) {
    val chatType: ChatType get() = type
}
