package ru.hh.shared.feature.app_web_socket

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.feature.app_web_socket.di.provider.AppWebSocketApiProvider
import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Entry to the app's web socket: features ask it for a socket client that feeds the server's live
 * updates through their converter.
 */
class AppWebSocketFeatureFacade : FeatureFacade<FeatureFacadeScope, AppWebSocketFeatureApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = AppWebSocketFeatureApi::class.java,
    scopeName = "AppWebSocketScope",
    modulesProvider = { arrayOf(module { bind<AppWebSocketApi>().toProvider(AppWebSocketApiProvider::class).providesSingleton() }) },
)
