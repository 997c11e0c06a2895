package ru.hh.shared.feature.chat.chat_actions.facade

import chatactions.ChatActionsDeps
import com.github.terrakok.modo.Screen
import ru.hh.applicant.feature.mentor_chat_actions.facade.MentorChatActionsFacade
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.feature.chat.chat_actions.presentation.ChatActionsScreen
import toothpick.InjectConstructor

@InjectConstructor
class ChatActionsApi(
    private val deps: ChatActionsDeps,
) {

    /**
     * The menu of [actions] for the chat of [chatParams]. The chat's params name no vacancy, resume or
     * support rating, so only the actions that they are enough for are listed.
     */
    fun createActions(actions: List<ChatMenuAction>, chatParams: ChatParams): Screen =
        ChatActionsScreen(actions.filter { it in PERFORMABLE }, chatParams)

    /**
     * Carries out [action], picked from the menu of the chat of [chatParams].
     */
    fun perform(action: ChatMenuAction, chatParams: ChatParams) {
        when (action) {
            ChatMenuAction.ShowChatParticipants -> deps.openParticipants(ParticipantsParams(chatParams.chatIdOrAlias))
            ChatMenuAction.QuitFromChat -> deps.onChatClosed()
            // The call goes on after the menu closes; a failed call leaves the chat as it was.
            ChatMenuAction.NotifyAdmin -> MentorChatActionsFacade().getApi().notifyAdmin(chatParams.chatIdOrAlias)
                .onErrorComplete()
                .subscribe()
            ChatMenuAction.OpenVacancy,
            ChatMenuAction.OpenResume,
            ChatMenuAction.RateSupport -> throw IllegalArgumentException("$action is not in the chat's menu")
        }
    }

    private companion object {
        val PERFORMABLE = setOf(ChatMenuAction.ShowChatParticipants, ChatMenuAction.QuitFromChat, ChatMenuAction.NotifyAdmin)
    }
}
