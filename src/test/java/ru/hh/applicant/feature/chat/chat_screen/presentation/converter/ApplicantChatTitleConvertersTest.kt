/*
 * Tests two converters that read a ChatDataState built by one helper. The vacancy converter gives
 * a title of the vacancy's name. Its subtitle says whether the applicant's negotiation is hidden,
 * and it gives no title at all without a vacancy. The empty-chat converter returns a separator
 * only when the chat holds exactly one message and that message's text is blank.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatDataState
import chat.access.ChatAccessState
import chat.message.MessageData
import chat.message.UnsupportedMessage
import chat.model.UnreadMessagesState
import chat.negotiation.ChatNegotiation
import chat.negotiation.NegotiationState
import chat.ui.ChatTimelineItem
import chat.ui.ChatTitleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.android.R
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.model.vacancy.ChatVacancy
import textres.TextResFactory

class ApplicantChatTitleConvertersTest {

    /**
     * A copy of the empty vacancy with only an id and a name, so the title text comes from the
     * name alone.
     */
    private val vacancy = ChatVacancy.empty.copy(id = "7", name = "Driver")

    /**
     * A null negotiationState leaves the negotiation with no applicant state. Each text becomes
     * one UnsupportedMessage with no owner, so the number of texts sets the message count.
     */
    private fun state(negotiationState: NegotiationsState?, vararg texts: String) = ChatDataState(
        negotiation = ChatNegotiation.EMPTY.copy(negotiationsState = negotiationState?.let { NegotiationState.Applicant(it) }),
        vacancy = vacancy,
        chatAccessState = ChatAccessState.NoResume,
        participants = emptyList(),
        messages = texts.map { UnsupportedMessage(MessageData.create().copy(text = it), owner = null) },
        pendingMessages = emptyList(),
        unreadMessagesState = UnreadMessagesState.None,
    )

    @Test
    fun `vacancy title shows its name and whether the negotiation is hidden`() {
        val converter = ApplicantChatVacancyUiConverter()

        // HIDDEN gives the vacancy name as the title and the hidden subtitle.
        assertEquals(
            ChatTitleState.Visible(title = TextResFactory.fromString("Driver"), subtitle = TextRes.fromRes(R.string.chat_vacancy_hidden)),
            converter.toVacancyUiState(state(NegotiationsState.HIDDEN)),
        )
        // With no negotiation state the subtitle falls back to the visible text.
        val visible = converter.toVacancyUiState(state(null)) as ChatTitleState.Visible
        assertEquals(TextRes.fromRes(R.string.chat_vacancy_visible), visible.subtitle)
        // Without a vacancy there is no title, whatever the negotiation says.
        assertEquals(ChatTitleState.None, converter.toVacancyUiState(state(null).copy(vacancy = null)))
    }

    @Test
    fun `only a chat of one blank message is empty`() {
        val converter = ApplicantChatEmptyChatConverter()

        // One message of a single space counts as blank and gives the empty-chat separator.
        assertEquals(
            ChatTimelineItem.TextSeparator(TextRes.fromRes(R.string.applicant_chat_empty_chat)),
            converter.createEmptyChatState(state(null, " ")),
        )
        // Text in the only message means the chat is not empty.
        assertNull(converter.createEmptyChatState(state(null, "hello")))
        // Two blank messages also give null, so the count of one matters and not only the
        // blankness.
        assertNull(converter.createEmptyChatState(state(null, "", "")))
    }
}
