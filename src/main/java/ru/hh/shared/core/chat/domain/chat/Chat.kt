package ru.hh.shared.core.chat.domain.chat

import chat.negotiation.ChatNegotiation

/**
 * A chat of the list: who it is with ([displayTitle], [displaySubtitle]), its last message and when it came
 * ([lastMessageTime], ms), how many messages are unread, and the response it belongs to, if any.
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
)
