package ru.hh.applicant.feature.chat.chat_list.presentation

import ru.hh.applicant.feature.chat.chat_list.facade.ChatListFeatureFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

/**
 * The chat list tab: hosts the chat list stack in the chat list feature's scope.
 */
internal class ChatListFragment : BaseFragment() {

    init {
        modoPlugin(
            initialScreenProvider = { ChatListContainerScreen() },
            facadeProvider = { ChatListFeatureFacade() },
        ) { content -> content() }
    }
}
