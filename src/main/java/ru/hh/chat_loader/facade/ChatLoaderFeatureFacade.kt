package ru.hh.chat_loader.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * Opens a chat known only by its response: the chat is looked up first. Its dependencies are the
 * app's ChatLoaderDeps.
 */
class ChatLoaderFeatureFacade : FeatureFacade<ChatLoaderDeps, ChatLoaderApi>(
    dependenciesClass = ChatLoaderDeps::class.java,
    apiClass = ChatLoaderApi::class.java,
    scopeName = SCOPE_NAME,
) {
    internal companion object {
        const val SCOPE_NAME = "ChatLoaderScope"
    }
}
