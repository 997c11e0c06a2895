package ru.hh.shared.core.chat.chat_screen.presentation.converter

import chatresources.MessageTextIds
import chat.ui.ChatNavigationBarUiModel
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatLoadingNavigationBarConverter {
    /**
     * Placeholder shown while loading: the title is used as given, participants show a loading
     * text, and there is no menu.
     */
    fun toNavigationBarState(title: String): ChatNavigationBarUiModel {
        return ChatNavigationBarUiModel(
            title = TextResFactory.fromString(title),
            subtitle = TextRes.fromRes(MessageTextIds.participantsLoading),
            menuItems = emptyList(),
            isMenuVisible = false,
        )
    }
}
