package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chattexts.MessageTextIds
import chat.ui.ChatNavigationBarUiModel
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatLoadingNavigationBarConverter {
    /**
     * Placeholder shown while loading: the title is used as given, participants show a loading
     * text, there are no menu buttons, and the menu is not marked as loading.
     */
    fun toNavigationBarState(title: String): ChatNavigationBarUiModel {
        return ChatNavigationBarUiModel(
            title = TextResFactory.create(title),
            participants = TextRes.fromRes(MessageTextIds.participantsLoading),
            menuButtons = emptyList(),
            isMenuLoading = false,
        )
    }
}
