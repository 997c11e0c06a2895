package ru.hh.shared.core.chat.domain

/**
 * The user asked to leave the chat [chatAlias] for [reason]; [error] is set when leaving failed.
 */
data class QuitChatEvent(
    val chatAlias: String?,
    val reason: String?,
    val error: Throwable?,
)
