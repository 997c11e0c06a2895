package ru.hh.shared.feature.chat.list

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class ChatListApi {

    /**
     * The chat list as a screen of the app's navigation: a fragment that hosts the list in this feature's scope.
     */
    fun chatListScreen(): Screen = object : Screen {
        override fun createFragment(): Fragment = ChatListFragment()
    }
}
