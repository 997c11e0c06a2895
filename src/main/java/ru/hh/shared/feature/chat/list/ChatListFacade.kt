package ru.hh.shared.feature.chat.list

import chatlist.ChatListDeps
import modules.ChatListBindings
import ru.hh.shared.core.di.FeatureFacade

/**
 * The chat list tab of the host that gives [ChatListDeps] (the mediator's ChatListDepsImpl). The list itself is the
 * applicant chat list; its scope gets the host's callbacks as that list's dependencies.
 */
class ChatListFacade : FeatureFacade<ChatListDeps, ChatListApi>(
    dependenciesClass = ChatListDeps::class.java,
    apiClass = ChatListApi::class.java,
    scopeName = SCOPE_NAME,
    modulesProvider = { arrayOf(ChatListBindings(ChatListHostDependencies(it))) },
) {
    internal companion object {
        const val SCOPE_NAME = "ChatListScope"
    }
}
