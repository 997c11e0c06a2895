package ru.hh.shared.feature.chat.list

import ru.hh.applicant.feature.chat.chat_list.presentation.ChatListContainerScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

/**
 * The chat list tab: hosts the chat list stack in [ChatListFacade]'s scope.
 */
internal class ChatListFragment : BaseFragment() {

    init {
        modoPlugin(
            initialScreenProvider = { ChatListContainerScreen() },
            facadeProvider = { ChatListFacade() },
        ) { content -> content() }
    }
}
