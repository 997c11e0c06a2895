/*
 * Chooses which menu actions the chat screen offers for a given ChatState. Actions appear only
 * when the chat data has loaded successfully and the chat is a NEGOTIATION or a COMMON chat; every
 * other case returns an empty list. Conditional actions come from takeIf, which yields null when
 * its check fails, and listOfNotNull then leaves them out without disturbing the order of the
 * rest.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.menu

import app.chat.event.ChatState
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.model.chat.ChatParticipantRole
import ru.hh.shared.core.model.chat.hasRole
import toothpick.InjectConstructor

@InjectConstructor
class ChatMenuActionsFactory {
    fun menuActionsFor(state: ChatState): List<ChatMenuAction> = when (val chatData = state.chatData) {
        is Resource.Success -> when (state.chatType) {
            // OpenVacancy and QuitFromChat are always present here; ShowChatParticipants is added
            // only when the participant list is non-empty.
            ChatType.NEGOTIATION -> listOfNotNull(
                ChatMenuAction.OpenVacancy,
                ChatMenuAction.ShowChatParticipants.takeIf {
                    chatData.data.participants.isNotEmpty()
                },
                ChatMenuAction.QuitFromChat,
            )
            ChatType.COMMON -> listOfNotNull(
                // Only mentors and clients can be notified
                ChatMenuAction.NotifyAdmin.takeIf {
                    // If neither role is present, NotifyAdmin is dropped. For example, a common
                    // chat with no participants shows only QuitFromChat.
                    chatData.data.participants.hasRole(ChatParticipantRole.Name.MENTOR) ||
                        chatData.data.participants.hasRole(ChatParticipantRole.Name.CLIENT)
                },
                ChatMenuAction.ShowChatParticipants.takeIf {
                    chatData.data.participants.isNotEmpty()
                },
                ChatMenuAction.QuitFromChat,
            )
            else -> emptyList()
        }

        is Resource.Loading,
        is Resource.Failure,
        is Resource.Empty -> emptyList()
    }
}
