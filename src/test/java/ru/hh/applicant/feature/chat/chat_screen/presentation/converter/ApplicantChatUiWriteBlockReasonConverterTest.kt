/*
 * Robolectric test of ApplicantChatUiWriteBlockReasonConverter with the application's strings. The
 * test checks which text blocks writing, given the vacancy's archived flag and a block reason. An
 * archived vacancy comes before any reason, and a chat with no reason gets no block state.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.access.ChatAccessState
import chat.model.UnreadMessagesState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.vacancy.ChatVacancy
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.feature.chat.core.ui.converter.WriteBlockReasonConverter.WriteBlockState

@RunWith(RobolectricTestRunner::class)
class ApplicantChatUiWriteBlockReasonConverterTest {

    private val converter = ApplicantChatUiWriteBlockReasonConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))

    /**
     * Only the archived flag of the vacancy and the block reason vary. The chat has no messages.
     */
    private fun state(reason: ChatWriteBlockedReason?, archived: Boolean = false) = ChatDataState(
        negotiation = null,
        vacancy = ChatVacancy.empty.copy(isArchived = archived),
        chatAccessState = ChatAccessState.NoResume,
        participants = emptyList(),
        messages = emptyList(),
        pendingMessages = emptyList(),
        unreadMessagesState = UnreadMessagesState.None,
        writeBlockedReason = reason,
    )

    @Test
    fun `an archived vacancy blocks writing before any reason, open chats get no block`() {
        // The converter takes a trailing lambda as its last argument; an empty one is enough
        // because only the returned state is checked.
        val convert = { s: ChatDataState -> converter.createWriteBlockState(s) {} }

        // An archived vacancy wins over MORE_5.
        assertEquals(WriteBlockState.Text("The vacancy is archived"), convert(state(ChatWriteBlockedReason.MORE_5, archived = true)))
        // DISABLED_BY_EMPLOYER shows the closed-chat text.
        assertEquals(WriteBlockState.Text("The chat is closed"), convert(state(ChatWriteBlockedReason.DISABLED_BY_EMPLOYER)))
        // SUSPICIOUS_BEHAVIOR shows the text for a temporary block.
        assertEquals(WriteBlockState.Text("Writing is temporarily unavailable"), convert(state(ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR)))
        // No reason and no archived vacancy give null, so nothing blocks writing.
        assertNull(convert(state(null)))
    }
}
