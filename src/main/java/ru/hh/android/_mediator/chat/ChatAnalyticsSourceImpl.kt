package ru.hh.android._mediator.chat

import chat.screen.api.ChatScreenApi
import ru.hh.shared.core.chat.chat_screen.analytics.TelriVo
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import toothpick.InjectConstructor

/**
 * The chat screen's analytics: the app's chat event tracker, which the chat's dependencies hold.
 */
@InjectConstructor
internal class ChatAnalyticsSourceImpl(
    private val chatDeps: ChatScreenApi,
) : AnalyticsSource {
    override val commonAnalytics: TelriVo
        get() = chatDeps.getCommonAnalytics()
}
