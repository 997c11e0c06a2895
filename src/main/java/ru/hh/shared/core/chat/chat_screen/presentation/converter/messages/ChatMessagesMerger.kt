/*
 * Prepares the chat's message list for display. It overlays locally pending edits onto the user's
 * own messages, appends messages that are still pending send, and sorts the result by date.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MyMessage
import chat.message.PendingEditedMessage
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessagesMerger {
    private fun mergePendingEdits(
        messages: List<ChatMessage>,
        pendingEditedMessages: List<PendingEditedMessage>,
    ): List<ChatMessage> {
        if (pendingEditedMessages.isEmpty()) {
            return messages
        }

        // Pending edits are keyed by remoteMessageId converted to Long so they match
        // message.data.id. If two edits share an id, associateBy keeps the last one.
        val pendingEditedById = pendingEditedMessages.associateBy { it.remoteMessageId.toLong() }

        return messages.map { message ->
            val pendingEdit = pendingEditedById[message.data.id]

            // Only MyMessage receives an edit. An id match on any other message type leaves that
            // message unchanged.
            if (message is MyMessage && pendingEdit != null) {
                message.copy(
                    data = message.data.copy(text = pendingEdit.editedText),
                    deliveryStatus = if (pendingEdit.wasFailed) {
                        DeliveryState.Error(failureMessage = pendingEdit.failureMessage)
                    } else {
                        DeliveryState.Sending
                    },
                    hasBeenEdited = true,
                )
            } else {
                message
            }
        }
    }

    /**
     * Edits are applied before pending messages are appended, so edits never touch pending
     * messages. sortedWith is a stable sort, so messages with equal dates keep their list order,
     * with existing messages before pending ones.
     */
    fun merge(
        messages: List<ChatMessage>,
        pendingMessages: List<MyMessage>,
        pendingEditedMessages: List<PendingEditedMessage>,
    ): List<ChatMessage> =
        (mergePendingEdits(messages, pendingEditedMessages) + pendingMessages).sortedWith(MessageDateComparator())
}
