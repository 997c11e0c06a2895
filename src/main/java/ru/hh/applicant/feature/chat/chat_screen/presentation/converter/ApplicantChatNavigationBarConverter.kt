/*
 * Builds the chat screen's navigation bar model from a chat state. The title comes from the
 * state's subtitle string, the subtitle from the participant-activity converter, and the menu
 * items from the menu actions factory.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatState
import chat.ui.ChatNavigationBarUiModel
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ApplicantChatMenuActionsFactory
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatParticipantActivityConverter
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatNavigationBarConverter(
    private val chatParticipantActivityConverter: ChatParticipantActivityConverter,
    private val applicantChatMenuActionsFactory: ApplicantChatMenuActionsFactory
) {
    fun convertChatState(chatState: ChatState): ChatNavigationBarUiModel = chatState.let {
        // Computed once so the same list feeds both menuItems and isMenuVisible; an empty list
        // hides the menu.
        val menuActions = applicantChatMenuActionsFactory.menuActionsFor(it)

        ChatNavigationBarUiModel(
            title = it.subtitle.let(TextResFactory::fromString),
            subtitle = chatParticipantActivityConverter.getActivityText(chatState),
            menuItems = menuActions,
            isMenuVisible = menuActions.isNotEmpty()
        )
    }
}
