package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The app's web socket connections to the server; the feature needs nothing from the app.
 */
class AppWebSocketFeatureFacade : FeatureFacade<FeatureFacadeScope, AppWebSocketApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AppWebSocketApi::class.java,
    scopeName = "AppWebSocketScope",
)
