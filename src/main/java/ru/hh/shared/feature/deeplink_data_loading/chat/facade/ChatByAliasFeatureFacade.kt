package ru.hh.shared.feature.deeplink_data_loading.chat.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * Opens a chat that a link names by its alias: the chat is looked up on the server first.
 */
class ChatByAliasFeatureFacade : FeatureFacade<FeatureFacadeScope, ChatByAliasApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ChatByAliasApi::class.java,
    scopeName = "ChatByAliasScope",
)
