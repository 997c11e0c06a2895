package ru.hh.shared.feature.chat.core.ui.cells

import chatlisteners.MessageStatus

/**
 * A message row of the chat list, as the click and menu handlers see it.
 */
sealed class ChatMessageCell {

    /**
     * A message written by the current user. messageId is the server id, 0 while it has none;
     * localMessageId is the id the app gave it when it was sent.
     */
    data class My(
        val messageId: Long,
        val text: String,
        val status: MessageStatus,
        val isEditable: Boolean,
        val localMessageId: String = "",
    ) : ChatMessageCell()

    /**
     * A message that could not be shown; errorText is what the row displays instead.
     */
    data class ErrorMessageCell(
        val errorText: String,
        val remoteMessageId: Long = 0L,
    ) : ChatMessageCell()

    /**
     * A message of a kind this version of the app can't show.
     */
    data class Unsupported(
        val messageId: Long,
    ) : ChatMessageCell()
}
