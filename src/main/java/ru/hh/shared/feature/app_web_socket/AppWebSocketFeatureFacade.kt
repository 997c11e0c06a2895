package ru.hh.shared.feature.app_web_socket

/**
 * Entry to the app's web socket: features ask it for a socket client that feeds the server's live
 * updates through their converter.
 */
class AppWebSocketFeatureFacade {

    fun api(): AppWebSocketFeatureApi = AppWebSocketFeatureApi()

    fun getApi(): AppWebSocketFeatureApi = api()
}
