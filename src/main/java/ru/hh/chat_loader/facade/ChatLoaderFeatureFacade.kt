package ru.hh.chat_loader.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The chat loader: it takes what it needs from the app through [ChatLoaderDeps].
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
