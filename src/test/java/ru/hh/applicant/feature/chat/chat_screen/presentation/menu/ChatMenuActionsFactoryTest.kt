/*
 * Checks the chat menu actions built from a ChatState. Negotiation and common chats get a menu
 * only once their data has loaded. Support chats and chats still loading or failed get an empty
 * list. In a loaded chat, a negotiation offers the vacancy and a common chat with a mentor or
 * client offers notifying the admin. Any participant adds the participants item, and quitting
 * always comes last. The first test takes the applicant factory from a Toothpick scope; the others
 * build the base factory directly.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.menu

import app.chat.event.ChatDataState
import app.chat.event.ChatState
import chat.access.ChatAccessState
import chat.model.UnreadMessagesState
import org.junit.Assert.assertEquals
import org.junit.Test
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.chat.ChatParticipantRole
import toothpick.Toothpick

class ChatMenuActionsFactoryTest {

    /**
     * Only the participant with id "1" is marked as the current user, so the tests can tell that
     * user from the others.
     */
    private fun participant(id: String, role: ChatParticipantRole.Name) =
        ChatParticipant(id, "P$id", isCurrentUser = id == "1", role = ChatParticipantRole(role))

    /**
     * Only the chat type and the data Resource vary. The negotiation id is null even for
     * negotiation chats.
     */
    private fun state(type: ChatType, data: Resource<ChatDataState>) = ChatState(
        remoteId = "10", negotiationId = null, chatType = type, title = "t", subtitle = "s",
        chatData = data, pendingEditedMessages = emptyList(), readMessageIdInProgress = null,
        isScreenVisible = true, isOwnerViolatesRules = false, chatOperations = emptyList(),
        isSupportRatingInProgress = false, eventsInProgress = emptySet(),
    )

    /**
     * Wraps a ChatDataState holding just the given participants in Success, which is the loaded
     * case the factory builds menus for.
     */
    private fun loaded(vararg participants: ChatParticipant): Resource<ChatDataState> =
        Resource.Success(ChatDataState(null, null, ChatAccessState.NoResume, participants.toList(), emptyList(), emptyList(), UnreadMessagesState.None))

    @Test
    fun `a loaded negotiation chat offers the vacancy, its participants and quitting`() {
        // Opening the scope by name lets getInstance build the factory with its injected
        // constructor. The finally block closes that name, so the scope does not stay open for
        // other tests.
        val scope = Toothpick.openScope("ChatMenuActionsFactoryTest")
        try {
            val factory = scope.getInstance(ApplicantChatMenuActionsFactory::class.java)
            // The only participant is the current user with role OTHER, and the participants item
            // still shows, so the current user counts as someone to show.
            assertEquals(
                listOf(ChatMenuAction.OpenVacancy, ChatMenuAction.ShowChatParticipants, ChatMenuAction.QuitFromChat),
                factory.menuActionsFor(state(ChatType.NEGOTIATION, loaded(participant("1", ChatParticipantRole.Name.OTHER)))),
            )
        } finally {
            Toothpick.closeScope("ChatMenuActionsFactoryTest")
        }
    }

    @Test
    fun `notifying the admin needs a mentor or client and participants need someone to show`() {
        val factory = ChatMenuActionsFactory()
        // A mentor in a common chat puts NotifyAdmin first.
        assertEquals(
            listOf(ChatMenuAction.NotifyAdmin, ChatMenuAction.ShowChatParticipants, ChatMenuAction.QuitFromChat),
            factory.menuActionsFor(state(ChatType.COMMON, loaded(participant("2", ChatParticipantRole.Name.MENTOR)))),
        )
        // Role OTHER gives no NotifyAdmin, but the participant still brings the participants item.
        assertEquals(
            listOf(ChatMenuAction.ShowChatParticipants, ChatMenuAction.QuitFromChat),
            factory.menuActionsFor(state(ChatType.COMMON, loaded(participant("2", ChatParticipantRole.Name.OTHER)))),
        )
        // A negotiation with no participants drops the participants item and keeps the vacancy and
        // quitting.
        assertEquals(listOf(ChatMenuAction.OpenVacancy, ChatMenuAction.QuitFromChat), factory.menuActionsFor(state(ChatType.NEGOTIATION, loaded())))
    }

    @Test
    fun `a chat not loaded yet or of another type has no menu`() {
        val factory = ChatMenuActionsFactory()
        // A chat still loading has no menu, even for a negotiation.
        assertEquals(emptyList<ChatMenuAction>(), factory.menuActionsFor(state(ChatType.NEGOTIATION, Resource.Loading())))
        // Failed data gives no menu either.
        assertEquals(emptyList<ChatMenuAction>(), factory.menuActionsFor(state(ChatType.COMMON, Resource.Failure(IllegalStateException()))))
        // A support chat gets nothing, even with a CLIENT who would bring NotifyAdmin in a common
        // chat.
        assertEquals(emptyList<ChatMenuAction>(), factory.menuActionsFor(state(ChatType.SUPPORT, loaded(participant("2", ChatParticipantRole.Name.CLIENT)))))
    }
}
