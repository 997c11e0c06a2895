/*
 * Checks two readers of a ChatState: chatName takes the given negotiation id, else the loaded
 * negotiation's id, else an empty string, and norleTec returns the resume access only from loaded
 * chat data.
 */
package app.chat.event

import chat.access.ChatAccessState
import chat.model.UnreadMessagesState
import chat.negotiation.ChatNegotiation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatType

class ChatStateKtTest {

    /**
     * Builds a state that varies only in negotiation id and chat data, the inputs these tests
     * change.
     */
    private fun state(negotiationId: String?, data: Resource<ChatDataState>) = ChatState(
        remoteId = "10", negotiationId = negotiationId, chatType = ChatType.NEGOTIATION, title = "t", subtitle = "s",
        chatData = data, pendingEditedMessages = emptyList(), readMessageIdInProgress = null,
        isScreenVisible = true, isOwnerViolatesRules = false, chatOperations = emptyList(),
        isSupportRatingInProgress = false, eventsInProgress = emptySet(),
    )

    private val loaded = Resource.Success(
        ChatDataState(ChatNegotiation.EMPTY.copy(id = "77"), null, ChatAccessState.ResumeData("r1", visible = false), emptyList(), emptyList(), emptyList(), UnreadMessagesState.None)
    )

    @Test
    fun `the chat name is the given negotiation, else the loaded one, else empty`() {
        assertEquals("5", state("5", loaded).chatName())
        // A blank given id counts as absent, so the loaded negotiation's 77 is used.
        assertEquals("77", state(" ", loaded).chatName())
        assertEquals("77", state(null, loaded).chatName())
        assertEquals("", state(null, Resource.Loading()).chatName())
    }

    @Test
    fun `the resume access is read only from loaded data`() {
        assertEquals(ChatAccessState.ResumeData("r1", visible = false), state(null, loaded).norleTec())
        assertNull(state(null, Resource.Loading()).norleTec())
        // Loaded data whose access is NoResume also gives null, not only data still loading.
        assertNull(state(null, Resource.Success(loaded.value.copy(chatAccessState = ChatAccessState.NoResume))).norleTec())
    }
}
