package ru.hh.applicant.feature.chat.chat_list.facade

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen
import ru.hh.applicant.feature.chat.chat_list.presentation.ChatListContainerScreen
import ru.hh.applicant.feature.chat.chat_list.presentation.ChatListFragment
import toothpick.InjectConstructor

@InjectConstructor
class ChatListApi {
    /**
     * Returns a new chat list stack on every call.
     */
    fun createScreen(): Screen = ChatListContainerScreen()

    /**
     * The chat list as a screen of the app's navigation: a fragment that hosts the stack.
     */
    fun chatListScreen(): ru.hh.shared.core.ui.framework.navigation.Screen =
        object : ru.hh.shared.core.ui.framework.navigation.Screen {
            override fun createFragment(): Fragment = ChatListFragment()
        }
}
