/*
 * Covers two steps of the chat screen's message pipeline without Android. The first merges server
 * messages, pending sends and pending edits. The second turns an own message into an outgoing
 * bubble. The helpers build messages with fixed ids, times and texts, so expected values can be
 * rebuilt with the same calls and compared by equality.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import chat.message.ChatMessage
import chat.message.DeliveryState
import chat.message.MessageData
import chat.message.MessageFlags
import chat.message.MessageOwner
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.message.PendingEditedMessage
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.shared.core.chat.alrorix.chat_bubble.ChatBubbleSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.OutgoingMessageAdditionalContent
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleSnippetConverter
import ru.hh.shared.core.chat.chat_screen.presentation.model.ChatMessagePositionInGroup
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.employer.SmallEmployer
import textres.toTextRes

class ChatMessagesMergerTest {

    private fun data(id: Long, time: Long, text: String) = MessageData.create().copy(id = id, date = Date(time), text = text)

    /**
     * Builds an own message with the given delivery state; the local id is derived from the id, so
     * calling it again with the same arguments gives an equal message.
     */
    private fun own(id: Long, time: Long, status: DeliveryState = DeliveryState.Delivered) = MyMessage(
        data(id, time, "own $id"), emptyList(), emptyList(), status, "local-$id", true, false, null, MessageFlags(), null,
    )

    private val others = OthersPeopleMessage(
        data(2, 1_000, "others"), emptyList(), emptyList(),
        MessageOwner("Employer", null, SmallEmployer(id = "7", name = "Employer"), null), false, null, MessageFlags(),
    )

    @Test
    fun `a failed edit applies to the own message only and pending messages follow by date`() {
        val pending = own(3, 3_000, DeliveryState.Sending)

        // The others' message at time 1 000 sorts before own message 1 at 2 000, even though it is
        // listed second, and the pending message at 3 000 comes last.
        val merged = ChatMessagesMerger().merge(
            messages = listOf(own(1, 2_000), others),
            pendingMessages = listOf(pending),
            pendingEditedMessages = listOf(
                PendingEditedMessage("1", "chat", "edited", wasFailed = true, failureMessage = "failed"),
                PendingEditedMessage("2", "chat", "not mine", wasFailed = false, failureMessage = ""),
            ),
        )

        // A failed edit shows the new text, marks the message as edited and turns its delivery
        // state into an error that carries the failure message.
        val edited = own(1, 2_000).copy(
            data = data(1, 2_000, "edited"),
            deliveryStatus = DeliveryState.Error("failed"),
            hasBeenEdited = true,
        )
        assertEquals(listOf<ChatMessage>(others, edited, pending), merged)
    }

    @Test
    fun `a failed own message shows its error and a response shows the covering letter instead`() {
        val converter = ChatMyMessageConverter(
            ChatBubbleSnippetConverter(),
            ChatBubbleAttachConverter(ChatGlideUtils(ApiConstants("app", "1.0", "android", "android", "https", "35", "test"))),
            ChatAssessmentNameConverter(),
        )
        val failed = own(1, 2_000, DeliveryState.Error("failed"))

        // Placed LAST in its group, the failed bubble shows the arrow, while the response bubble,
        // placed FIRST, does not.
        val bubble = converter.toBubble(failed, ChatMessagePositionInGroup.LAST).spec as ChatBubbleSpec.Outgoing
        // Giving the message an applicant RESPONSE negotiation state replaces the error content
        // with the covering-letter content.
        val response = converter.toBubble(
            failed.copy(negotiationsState = chat.negotiation.NegotiationState.Applicant(ru.hh.shared.core.model.negotiation.NegotiationsState.RESPONSE)),
            ChatMessagePositionInGroup.FIRST,
        ).spec as ChatBubbleSpec.Outgoing

        assertEquals(OutgoingMessageAdditionalContent.Error("failed".toTextRes()), bubble.additionalContent)
        assertEquals(true, bubble.showArrow)
        assertEquals(OutgoingMessageAdditionalContent.CoveringLetter, response.additionalContent)
        assertEquals(false, response.showArrow)
    }
}
