package ru.hh.applicant.feature.chat.chat_list.facade

import ru.hh.applicant.feature.chat.chat_list.presentation.ChatListScreen
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

@InjectConstructor
class ChatListApi {
    /**
     * Returns a new ChatListScreen on every call.
     */
    fun createScreen(): NavigationScreen = ChatListScreen()
}
