package ru.hh.shared.feature.chat.core.ui.model

/**
 * The message a context menu was opened on: its ids and its text.
 */
data class ChatContextActionsPayload(
    val localMessageId: String,
    val remoteMessageId: Long,
    val messageText: String,
)
