package ru.hh.shared.feature.chat.screen_bot.facade

import feature.contract.FeatureEntryPoint
import ru.hh.shared.core.di.FeatureFacade

/**
 * The bot chat: its dependencies are the app's FeatureEntryPoint (the mediator's ChatBotDepsImpl).
 */
class ChatBotFacade : FeatureFacade<FeatureEntryPoint, ChatBotApi>(
    dependenciesClass = FeatureEntryPoint::class.java, apiClass = ChatBotApi::class.java,
    scopeName = "ChatBotScope",
)
