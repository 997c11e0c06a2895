package ru.hh.shared.feature.chat.participants.facade

import app.participants.ChatParticipantsModule
import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The participants of a chat; the feature needs nothing from the app.
 */
class ChatParticipantsFacade : FeatureFacade<FeatureFacadeScope, ChatParticipantsApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ChatParticipantsApi::class.java,
    scopeName = SCOPE_NAME,
    modulesProvider = { arrayOf(ChatParticipantsModule()) },
) {
    internal companion object {
        const val SCOPE_NAME = "ChatParticipantsScope"
    }
}
