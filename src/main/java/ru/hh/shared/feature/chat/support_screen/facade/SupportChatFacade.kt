package ru.hh.shared.feature.chat.support_screen.facade

import app.chat.router.ChatRouter
import ru.hh.shared.core.di.FeatureFacade

/**
 * The support chat: its dependencies are the app's ChatRouter (the mediator's SupportChatDepsImpl).
 */
class SupportChatFacade : FeatureFacade<ChatRouter, SupportChatApi>(
    dependenciesClass = ChatRouter::class.java, apiClass = SupportChatApi::class.java,
    scopeName = "SupportChatScope",
)
