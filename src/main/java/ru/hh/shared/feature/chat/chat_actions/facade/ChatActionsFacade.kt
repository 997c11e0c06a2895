package ru.hh.shared.feature.chat.chat_actions.facade

import chatactions.ChatActionsDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * A chat's menu of actions; its dependencies are the app's ChatActionsDeps.
 */
class ChatActionsFacade : FeatureFacade<ChatActionsDeps, ChatActionsApi>(
    dependenciesClass = ChatActionsDeps::class.java,
    apiClass = ChatActionsApi::class.java,
    scopeName = "ChatActionsScope",
)
