/*
 * Checks the timeline notice that ApplicantChatWriteBlockReasonConverter gives for a blocked chat.
 * The notice is a text separator whose string depends first on whether the vacancy is archived and
 * then on the block reason. Several reasons share one string, and an open chat gets no notice.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.access.ChatAccessState
import chat.model.UnreadMessagesState
import chat.ui.ChatTimelineItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.model.vacancy.ChatVacancy
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import writeblock.WriteBlockStringRes

class ApplicantChatWriteBlockReasonConverterTest {

    /**
     * The arguments are positional, so their order must match ChatDataState's constructor:
     * negotiation, vacancy, access state, participants, messages, pending messages, unread state,
     * then block reason.
     */
    private fun data(archived: Boolean, reason: ChatWriteBlockedReason?) = ChatDataState(
        null, ChatVacancy.empty.copy(isArchived = archived), ChatAccessState.NoResume, emptyList(),
        emptyList(), emptyList(), UnreadMessagesState.None, reason,
    )

    /**
     * Wraps a string resource id the way the converter is expected to build its notice.
     */
    private fun separator(res: Int) = ChatTimelineItem.TextSeparator(TextRes.fromRes(res))

    @Test
    fun `an archived vacancy wins over the reason, reasons share texts, and an open chat has no notice`() {
        val converter = ApplicantChatWriteBlockReasonConverter()
        // An archived vacancy gives the archived notice even when the reason is MORE_5.
        assertEquals(
            separator(WriteBlockStringRes.writeBlockedVacancyArchived),
            converter.convert(data(archived = true, reason = ChatWriteBlockedReason.MORE_5)),
        )
        assertEquals(separator(WriteBlockStringRes.writeBlockedMore5), converter.convert(data(false, ChatWriteBlockedReason.MORE_5)))
        // SUSPICIOUS_BEHAVIOR shares the temporary-block string.
        assertEquals(
            separator(WriteBlockStringRes.writeBlockedTemporarily),
            converter.convert(data(false, ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR)),
        )
        // EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED shares the blocked-by-employer string.
        assertEquals(
            separator(WriteBlockStringRes.writeBlockedByEmployer),
            converter.convert(data(false, ChatWriteBlockedReason.EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED)),
        )
        // An open chat on a live vacancy gives no separator.
        assertNull(converter.convert(data(false, null)))
    }
}
