/*
 * Converts a message from another participant into an incoming chat bubble. The bubble gets the
 * message text, and the employer name only on the first message of a group. It gets an accented
 * negotiation caption when one exists, a status holding only time and edited flag, and the link
 * preview, attachment and assessment text from the injected converters. An avatar is added only on
 * the last message of a group. Caption lookup tries the negotiation action before the negotiation
 * state.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.OthersPeopleMessage
import chat.negotiation.NegotiationState
import chat.ui.ChatTimelineItem
import chatresources.MessageTextIds
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleSnippetConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatMessageAvatarConverter
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_name.MessageNameSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.MessageStatusSpec
import ru.hh.shared.core.model.negotiation.NegotiationAction
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
class ChatOthersPeopleMessageConverter(
    private val chatBubbleSnippetConverter: ChatBubbleSnippetConverter,
    private val chatBubbleAttachConverter: ChatBubbleAttachConverter,
    private val chatAssessmentNameConverter: ChatAssessmentNameConverter,
    private val chatMessageAvatarConverter: ChatMessageAvatarConverter,
) {

    // Подпись берётся по action, а если для него подписи нет — по state.
    // `null` означает «подписи нет».
    private fun NegotiationState?.toNegotiationText(): TextRes.NonCustomizableTextRes? {
        // Every non-null action maps to a text id, so the state fallback is reached only when the
        // receiver is null or getNegotiationAction() returns null. For example, a null action with
        // state INVITATION gives INVITED, while action OFFER gives OFFER whatever the state is.
        val actionId = when (this?.getNegotiationAction()) {
            NegotiationAction.RESPONSE -> MessageTextIds.RESPONSE_SENT
            NegotiationAction.CONSIDER -> MessageTextIds.RESPONSE_ACCEPTED
            NegotiationAction.PHONE_INTERVIEW, NegotiationAction.INTERVIEW -> MessageTextIds.INVITED
            NegotiationAction.DISCARD_BY_EMPLOYER -> MessageTextIds.DISCARD
            NegotiationAction.ASSESSMENT -> MessageTextIds.ASSESSMENT_INVITATION
            NegotiationAction.OFFER -> MessageTextIds.OFFER
            NegotiationAction.HIRED -> MessageTextIds.HIRED

            NegotiationAction.DISCARD_BY_APPLICANT -> MessageTextIds.DISCARD_BY_APPLICANT
            NegotiationAction.DISCARD_NO_INTERACTION -> MessageTextIds.DISCARD_NO_INTERACTION
            NegotiationAction.DISCARD_TO_OTHER_VACANCY -> MessageTextIds.DISCARD_TO_OTHER_VACANCY
            NegotiationAction.DISCARD_VACANCY_CLOSED -> MessageTextIds.DISCARD_VACANCY_CLOSED
            null -> null
        } ?: when (this?.getNegotiationState()) {
            NegotiationsState.RESPONSE -> MessageTextIds.RESPONSE_SENT
            NegotiationsState.DISCARD -> MessageTextIds.DISCARD
            NegotiationsState.INVITATION -> MessageTextIds.INVITED
            // A HIDDEN state produces no caption, just like a missing state.
            NegotiationsState.HIDDEN -> null
            null -> null
        }
        // Only a resolved text id becomes a TextRes. Otherwise null is returned, and the bubble
        // then gets no negotiation name spec.
        return actionId?.let { TextRes.fromRes(it) }
    }

    /**
     * Unlike outgoing messages, the incoming status carries no delivery state, only the date time
     * and the edited flag.
     */
    private fun OthersPeopleMessage.toStatusSpec(): MessageStatusSpec.Incoming = MessageStatusSpec.Incoming(
        data.date.time,
        hasBeenEdited,
    )

    /**
     * The negotiation caption, when present, is wrapped in an Incoming name spec with the Accent
     * style; otherwise that argument is null. Position controls two arguments: the header appears
     * only for FIRST and the avatar only for LAST. In a single-message group, whichever position
     * the caller passes determines which of the two is shown.
     */
    fun toBubble(message: OthersPeopleMessage, position: ChatMessagePositionInGroup): ChatTimelineItem.Bubble = ChatTimelineItem.Bubble(
        spec = ChatBubbleSpec.Incoming(
            message.data.text,

            // Заголовок сообщения (название работодателя) показываем только на первом сообщении группы.
            if (position == ChatMessagePositionInGroup.FIRST) {
                // The name is converted with toTextRes, which is the same extension the outgoing
                // converter uses for failure messages.
                message.owner.employer.name.toTextRes()
            } else {
                null
            },

            message.negotiationsState
                .toNegotiationText()
                ?.let { text ->
                    MessageNameSpec.Incoming(
                        text,
                        MessageNameSpec.Incoming.Style.Accent,
                    )
                },

            message.toStatusSpec(),
            chatBubbleSnippetConverter.toLinkPreviewSpec(message),
            chatBubbleAttachConverter.toAttachSpec(message),
            chatAssessmentNameConverter.getProceedText(message),

            // Аватар показываем только на последнем сообщении группы
            if (position == ChatMessagePositionInGroup.LAST) chatMessageAvatarConverter.toAvatarSpec(message.owner) else null,
        ),
        message = message,
    )
}
