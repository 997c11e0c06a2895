/*
 * Turns one chat message into the timeline items the chat screen shows. Own and other people's
 * messages become one bubble each through their converters, and join and leave events become text
 * separators. Unsupported messages are handed to their converter, which may return any number of
 * items. The group position reaches only the converters that take it.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.ChatMessage
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.message.ParticipantJoinedMessage
import chat.message.ParticipantLeftMessage
import chat.message.UnsupportedMessage
import chat.ui.ChatTimelineItem
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import chatresources.MessageTextIds
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessageConverter(
    private val chatMyMessageConverter: ChatMyMessageConverter,
    private val chatOthersPeopleMessageConverter: ChatOthersPeopleMessageConverter,
    private val chatUnsupportedMessageConverter: ChatUnsupportedMessageConverter,
) {
    fun toCells(message: ChatMessage, position: ChatMessagePositionInGroup): List<ChatTimelineItem> {
        // With no else branch, this when must cover every ChatMessage subtype, so a new subtype
        // needs a branch here before it compiles.
        return when (message) {
            is MyMessage -> listOf(chatMyMessageConverter.toBubble(message, position))
            is OthersPeopleMessage -> listOf(chatOthersPeopleMessageConverter.toBubble(message, position))
            is ParticipantJoinedMessage -> listOf(ChatTimelineItem.TextSeparator(TextRes.fromRes(MessageTextIds.PARTICIPANT_JOINED_TEXT)))
            is ParticipantLeftMessage -> listOf(ChatTimelineItem.TextSeparator(TextRes.fromRes(MessageTextIds.PARTICIPANT_LEFT_TEXT, message.owner.name)))
            is UnsupportedMessage -> chatUnsupportedMessageConverter.buildMessageItems(message, position)
        }
    }
}
