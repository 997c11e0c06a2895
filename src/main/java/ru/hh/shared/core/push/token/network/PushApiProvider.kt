/*
 * Lets Toothpick inject PushApi by asking NetworkApiBuilder's createApi for it on every get call.
 */
package ru.hh.shared.core.push.token.network

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class PushApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<PushApi> {
    override fun get(): PushApi = apiBuilder.createApi(PushApi::class)
}
