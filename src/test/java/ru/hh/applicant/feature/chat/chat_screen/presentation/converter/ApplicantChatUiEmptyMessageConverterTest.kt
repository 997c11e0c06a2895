/*
 * Robolectric test of ApplicantChatUiEmptyMessageConverter against the application's real
 * resources. A chat whose only message is blank gets a hint cell put in front of the given cells.
 * The list comes back unchanged when writing is blocked or the message has text.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.access.ChatAccessState
import chat.message.MessageData
import chat.message.UnsupportedMessage
import chat.model.UnreadMessagesState
import listitems.SpacingCell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCells

@RunWith(RobolectricTestRunner::class)
class ApplicantChatUiEmptyMessageConverterTest {

    /**
     * ResourceSourceImpl reads the Robolectric application's resources, so the expected hint is
     * the resource text itself.
     */
    private val converter = ApplicantChatUiEmptyMessageConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
    /**
     * A single spacing cell stands in for whatever list the converter is given, to show that it is
     * kept after the hint.
     */
    private val cells = listOf(SpacingCell(0))

    /**
     * Builds a chat of exactly one message with the given text, plus an optional reason that
     * blocks writing.
     */
    private fun state(text: String, blocked: ChatWriteBlockedReason? = null) = ChatDataState(
        negotiation = null,
        vacancy = null,
        chatAccessState = ChatAccessState.NoResume,
        participants = emptyList(),
        messages = listOf(UnsupportedMessage(MessageData.create().copy(text = text), owner = null)),
        pendingMessages = emptyList(),
        unreadMessagesState = UnreadMessagesState.None,
        writeBlockedReason = blocked,
    )

    @Test
    fun `a chat of one blank message gets the hint on top unless writing is blocked`() {
        // The hint goes first, and the original cells follow it in their order.
        assertEquals(
            listOf(ChatMessageCells.EmptyChatMessage("Tell the employer why you fit the job")) + cells,
            converter.prependEmptyMessage(cells, state(" ")),
        )
        // A blocked chat gets no hint, even with the blank message.
        assertEquals(cells, converter.prependEmptyMessage(cells, state(" ", ChatWriteBlockedReason.MORE_5)))
        assertEquals(cells, converter.prependEmptyMessage(cells, state("hello")))
    }
}
