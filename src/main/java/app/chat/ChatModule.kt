/*
 * Toothpick module for a chat screen scope, built around the ChatParams passed in. It binds the
 * params as a ready instance and the view model and show analytics as singletons. It obtains the
 * aggregator and markdown renderer through provider classes.
 */
package app.chat

import app.markdown.MarkdownRenderer
import ru.hh.shared.core.chat.chat_screen.analytics.ChatScreenShowAnalytics
import ru.hh.shared.core.chat.chat_screen.di.provider.ChatAggregatorProvider
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.feature.chat.core.ui.di.ChatMarkdownProvider
import ru.hh.shared.feature.chat.support_screen.presentation.SupportChatViewModel
import toothpick.config.Module

internal class ChatModule(
    chatParams: ChatParams,
) : Module() {
    init {
        bind(ChatParams::class.java).toInstance(chatParams)
        bind(SupportChatViewModel::class.java).singleton()
        bind(ChatScreenShowAnalytics::class.java).singleton()
        // On a provider binding, singleton() makes the ChatAggregatorProvider itself a scope
        // singleton, and each injection of ChatAggregator still asks that provider for a value.
        bind(ChatAggregator::class.java).toProvider(ChatAggregatorProvider::class.java).singleton()
        // providesSingleton() caches the renderer the provider returns, so every injection in the
        // scope shares one MarkdownRenderer.
        bind(MarkdownRenderer::class.java).toProvider(ChatMarkdownProvider::class.java).providesSingleton()
    }
}
