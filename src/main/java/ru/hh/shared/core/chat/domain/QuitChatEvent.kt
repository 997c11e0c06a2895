package ru.hh.shared.core.chat.domain

/**
 * The user left the chat [chatId], which was about the vacancy [vacancyId] when there is one.
 */
data class QuitChatEvent(
    val chatId: String,
    val vacancyId: String?,
)
