package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.model.UnreadMessagesState
import app.chat.event.ChatDataState
import app.chat.event.ChatState
import chat.message.ChatMessage
import chat.message.MessageOwner
import chat.message.OthersPeopleMessage
import chat.message.ParticipantJoinedMessage
import chat.message.ParticipantLeftMessage
import chat.message.MyMessage
import chat.message.UnsupportedMessage
import chat.ui.ChatTimelineItem
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.chat.alrorix.chat_date.ChatDateSpec
import ru.hh.shared.core.utils.android.isSameDay
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessagesConverter(
    private val chatMessageConverter: ChatMessageConverter,
    private val chatMessagesMerger: ChatMessagesMerger,
) {
    fun convert(chatState: ChatState, chatDataState: ChatDataState): List<ChatTimelineItem> {
        // Loaded, pending and pending-edited messages are merged into one list. Date breaks and
        // grouping compare neighbours in this merged order.
        val mergedList = chatMessagesMerger.merge(
            messages = chatDataState.messages,
            pendingMessages = chatDataState.pendingMessages,
            pendingEditedMessages = chatState.pendingEditedMessages,
        )
        return mergedList.flatMapIndexed { index, message ->
            buildList {
                val previousMessage = mergedList.getOrNull(index - 1)
                val nextMessage = mergedList.getOrNull(index + 1)
                // Each message's items come in a fixed order: date separator, unread marker, then
                // the message cells.
                addDateSeparator(previousMessage, message, this)
                addUnreadMarker(chatDataState.unreadMessagesState, message, this)
                addAll(getPositionCells(previousMessage, message, nextMessage))
            }
        }
    }

    private fun addDateSeparator(previousMessage: ChatMessage?, message: ChatMessage, cells: MutableList<ChatTimelineItem>) {
        // No separator is added before the first message. One is added only where the day differs
        // from the previous message.
        if (previousMessage != null && !previousMessage.data.date.isSameDay(message.data.date)) {
            cells.add(ChatTimelineItem.Date(ChatDateSpec(message.data.date)))
        }
    }

    private fun addUnreadMarker(unreadMessagesState: UnreadMessagesState, message: ChatMessage, cells: MutableList<ChatTimelineItem>) {
        // The marker is placed before every others' message whose negotiation id matches the
        // unread state.
        if (unreadMessagesState is UnreadMessagesState.Unread && message is OthersPeopleMessage) {
            if (message.data.negotiationId == unreadMessagesState.negotiationId) {
                cells.add(ChatTimelineItem.UnreadMessagesSeparator)
            }
        }
    }

    // Position in a group of consecutive messages from the same owner
    private fun getPositionCells(previousMessage: ChatMessage?, message: ChatMessage, nextMessage: ChatMessage?): List<ChatTimelineItem> {
        val previousOwner = previousMessage?.let(::getMessageOwner)
        val currOwner = getMessageOwner(message)
        val nextOwner = nextMessage?.let(::getMessageOwner)
        // A message starts a group when there is no previous owner or the owner changes. It is
        // MIDDLE when the next message has the same owner, and LAST otherwise. For owners A, A, A,
        // B this gives FIRST, MIDDLE, LAST, FIRST.
        return if (previousOwner == null || currOwner != previousOwner) {
            chatMessageConverter.toCells(message, ChatMessagePositionInGroup.FIRST)
        } else if (nextOwner == currOwner) {
            chatMessageConverter.toCells(message, ChatMessagePositionInGroup.MIDDLE)
        } else {
            chatMessageConverter.toCells(message, ChatMessagePositionInGroup.LAST)
        }
    }

    /**
     * Only others' and unsupported messages carry an owner; every other message type returns null.
     */
    private fun getMessageOwner(message: ChatMessage): MessageOwner? {
        return when (message) {
            is OthersPeopleMessage -> message.owner
            is UnsupportedMessage -> message.owner
            is ParticipantJoinedMessage,
            is ParticipantLeftMessage,
            is MyMessage,
            -> null
        }
    }
}
