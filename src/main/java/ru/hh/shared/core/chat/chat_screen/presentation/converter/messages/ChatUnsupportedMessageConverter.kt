/*
 * Turns a chat message that cannot be rendered into two timeline items: a bubble with a fixed
 * placeholder text, followed by a separator built from two text resources. The bubble's kind
 * depends on whether the message owner is the current user. Outgoing bubbles get a delivered
 * status and a flag set only for the last position in a group. Incoming bubbles get an avatar from
 * ChatMessageAvatarConverter when an owner exists. Both status specs take their time from the
 * message date.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.UnsupportedMessage
import chatresources.MessageTextIds
import chat.ui.ChatTimelineItem
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatMessageAvatarConverter
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.DeliveryStatus
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.MessageStatusSpec
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
class ChatUnsupportedMessageConverter(
    private val resourceSource: ResourceSource,
    private val chatMessageAvatarConverter: ChatMessageAvatarConverter
) {
    /**
     * Every unsupported message yields exactly two items, bubble first and separator second,
     * whatever its position in the group.
     */
    fun buildMessageItems(
        message: UnsupportedMessage,
        position: ChatMessagePositionInGroup
    ): List<ChatTimelineItem> = listOf(
        buildBubbleItem(message, position),
        buildTextSeparatorWithLinkItem()
    )

    private fun buildBubbleItem(
        message: UnsupportedMessage,
        position: ChatMessagePositionInGroup
    ): ChatTimelineItem.Bubble {
        // A null owner or participant fails the == true check, so such a message is treated as
        // incoming and gets no avatar.
        val spec: ChatBubbleSpec = if (message.owner?.participant?.isCurrentUser == true) {
            ChatBubbleSpec.Outgoing(
                resourceSource.getString(MessageTextIds.unsupportedMessageText),
                null,
                createOutgoingStatus(message),
                null,
                null,
                null,
                null,
                // marks the last bubble of the group
                position == ChatMessagePositionInGroup.LAST
            )
        } else {
            // Position plays no part in this branch, so incoming bubbles look the same whether
            // they are FIRST, MIDDLE or LAST.
            ChatBubbleSpec.Incoming(
                resourceSource.getString(MessageTextIds.unsupportedMessageText),
                null,
                null,
                createIncomingStatus(message),
                null,
                null,
                null,
                message.owner?.let { owner -> chatMessageAvatarConverter.toAvatarSpec(owner) }
            )
        }
        return ChatTimelineItem.Bubble(spec)
    }

    /**
     * Both parts are wrapped as resource references, not resolved here through resourceSource the
     * way the bubble text is.
     */
    private fun buildTextSeparatorWithLinkItem(): ChatTimelineItem.TextSeparatorWithLink =
        ChatTimelineItem.TextSeparatorWithLink(
            TextRes.fromRes(MessageTextIds.unsupportedMessageSeparatorFirstPart),
            TextRes.fromRes(MessageTextIds.unsupportedMessageSeparatorSecondPart),
        )

    private fun createIncomingStatus(message: UnsupportedMessage): MessageStatusSpec.Incoming =
        MessageStatusSpec.Incoming(
            message.data.date.time,
            false
        )

    /**
     * The outgoing status is fixed at DELIVERED; the message's own state is not consulted.
     */
    private fun createOutgoingStatus(message: UnsupportedMessage): MessageStatusSpec.Outgoing =
        MessageStatusSpec.Outgoing(
            message.data.date.time,
            false,
            DeliveryStatus.DELIVERED
        )
}
