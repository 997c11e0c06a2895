/*
 * Builds the socket address API through NetworkApiBuilder; the facade binds it with
 * providesSingleton, so its scope reuses the first instance.
 */
package ru.hh.shared.feature.app_web_socket.di.provider

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi
import toothpick.InjectConstructor

@InjectConstructor
class AppWebSocketApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<AppWebSocketApi> {
    override fun get(): AppWebSocketApi = apiBuilder.createApi(AppWebSocketApi::class)
}
