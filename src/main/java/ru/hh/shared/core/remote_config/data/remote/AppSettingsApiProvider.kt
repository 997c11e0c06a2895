/*
 * Lets Toothpick inject AppSettingsApi by asking NetworkApiBuilder to create it whenever get is
 * called.
 */
package ru.hh.shared.core.remote_config.data.remote

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class AppSettingsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<AppSettingsApi> {
    override fun get(): AppSettingsApi = apiBuilder.createApi(AppSettingsApi::class)
}
