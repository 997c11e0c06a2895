/*
 * Supplies ChatNetworkApi to Toothpick. NetworkApiBuilder builds it with the chat's own JSON
 * settings, and get() calls createApi on each call.
 */
package ru.hh.shared.core.chat.network.api

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class ChatNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ChatNetworkApi> {
    override fun get(): ChatNetworkApi = apiBuilder.createApi(ChatNetworkApi::class, json = ChatSerialization.json)
}
