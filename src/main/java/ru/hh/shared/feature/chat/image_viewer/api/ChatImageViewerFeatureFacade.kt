package ru.hh.shared.feature.chat.image_viewer.api

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The full-screen view of a chat's image; the feature needs nothing from the app.
 */
class ChatImageViewerFeatureFacade : FeatureFacade<FeatureFacadeScope, ChatImageViewerApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = ChatImageViewerApi::class.java,
    scopeName = "ChatImageViewerScope",
)
