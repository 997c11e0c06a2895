/*
 * Converts the user's own MyMessage into an outgoing chat bubble for the timeline. Some parts are
 * computed locally: the status spec (date time, edited flag, delivery status) and the additional
 * content (covering letter or delivery error). The link preview, attachment and assessment text
 * come from the three injected converters. The bubble is flagged when the message is the last in
 * its group. The original message is kept alongside the spec.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.DeliveryState
import chat.message.MyMessage
import chat.ui.ChatTimelineItem
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleSnippetConverter
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.OutgoingMessageAdditionalContent
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.DeliveryStatus
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.MessageStatusSpec
import ru.hh.shared.core.model.negotiation.NegotiationsState
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
class ChatMyMessageConverter(
    private val chatBubbleSnippetConverter: ChatBubbleSnippetConverter,
    private val chatBubbleAttachConverter: ChatBubbleAttachConverter,
    private val chatAssessmentNameConverter: ChatAssessmentNameConverter,
) {

    /**
     * Returns false when negotiationsState is null. It is true only when the negotiation state is
     * exactly RESPONSE.
     */
    private fun MyMessage.isResponse(): Boolean = negotiationsState?.getNegotiationState() == NegotiationsState.RESPONSE

    // Приоритет: сначала отклик, затем ошибка доставки. Иначе — ничего.
    private fun MyMessage.toAdditionalContent(): OutgoingMessageAdditionalContent? = when {
        isResponse() -> OutgoingMessageAdditionalContent.CoveringLetter
        // The explicit cast repeats the type check just made. For example, a message with an Error
        // status and no RESPONSE state gets Error content built from that error's failureMessage.
        deliveryStatus is DeliveryState.Error ->
            OutgoingMessageAdditionalContent.Error((deliveryStatus as DeliveryState.Error).failureMessage.toTextRes())
        else -> null
    }

    /**
     * Maps the domain DeliveryState onto the UI DeliveryStatus. The when has no else branch, so
     * adding another DeliveryState case stops this from compiling until it is mapped here.
     */
    private fun MyMessage.toStatusSpec(): MessageStatusSpec.Outgoing = MessageStatusSpec.Outgoing(
        data.date.time,
        hasBeenEdited,
        when (deliveryStatus) {
            is DeliveryState.Sending -> DeliveryStatus.SENDING
            is DeliveryState.Error -> DeliveryStatus.ERROR
            is DeliveryState.Delivered -> DeliveryStatus.DELIVERED
        },
    )

    /**
     * The boolean argument is true only for ChatMessagePositionInGroup.LAST. FIRST and every other
     * position yield false.
     */
    fun toBubble(message: MyMessage, position: ChatMessagePositionInGroup): ChatTimelineItem.Bubble = ChatTimelineItem.Bubble(
        spec = ChatBubbleSpec.Outgoing(
            message.data.text,
            null,
            message.toStatusSpec(),
            chatBubbleSnippetConverter.toLinkPreviewSpec(message),
            message.toAdditionalContent(),
            chatBubbleAttachConverter.toAttachSpec(message),
            chatAssessmentNameConverter.getProceedText(message),
            position == ChatMessagePositionInGroup.LAST,
        ),
        message = message,
    )
}
