package ru.hh.shared.feature.chat.selection

import chatselection.ChatSelectionDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * The choice of one of the applicant's chats about a vacancy; its dependencies are the app's
 * ChatSelectionDeps.
 */
class ChatSelectionFacade : FeatureFacade<ChatSelectionDeps, ChatSelectionApi>(
    dependenciesClass = ChatSelectionDeps::class.java,
    apiClass = ChatSelectionApi::class.java,
    scopeName = "ChatSelectionScope",
)
