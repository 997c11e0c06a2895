package ru.hh.applicant.feature.chat.chat_list.facade

import com.github.terrakok.modo.Screen
import ru.hh.applicant.feature.chat.chat_list.presentation.ChatListContainerScreen
import toothpick.InjectConstructor

@InjectConstructor
class ChatListApi {
    /**
     * Returns a new chat list stack on every call.
     */
    fun createScreen(): Screen = ChatListContainerScreen()
}
