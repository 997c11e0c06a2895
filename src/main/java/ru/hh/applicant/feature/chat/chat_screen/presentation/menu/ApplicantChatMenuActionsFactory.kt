/*
 * Builds the chat screen's menu from a ChatState. Only a successfully loaded chat of type
 * NEGOTIATION or COMMON gets actions; any other chat type, or a loading, failed or empty chat,
 * gets an empty list. Optional entries are added as null through takeIf and then dropped by
 * listOfNotNull, so the remaining entries keep their fixed order.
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
class ApplicantChatMenuActionsFactory {
    fun menuActionsFor(state: ChatState): List<ChatMenuAction> = when (val chatData = state.chatData) {
        is Resource.Success -> when (state.chatType) {
            // A negotiation with no participants gives OpenVacancy, QuitFromChat; with
            // participants, ShowChatParticipants sits between them.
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
                    // Either role is enough. A common chat whose participants hold neither role
                    // gives ShowChatParticipants, QuitFromChat.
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
