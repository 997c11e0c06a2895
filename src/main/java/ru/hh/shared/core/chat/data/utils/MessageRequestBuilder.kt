package ru.hh.shared.core.chat.data.utils

import kotlinx.serialization.json.JsonElement
import ru.hh.shared.core.chat.network.model.messages.ChatEventRequestNetwork

/**
 * Builds the request of a chat event: the message whose button raised it, with the button's params, or
 * the event's name.
 */
class MessageRequestBuilder {
    private var messageId: String? = null
    private var name: String? = null
    private var params: Map<String, JsonElement>? = null

    fun messageId(messageId: String) = apply { this.messageId = messageId }

    fun name(name: String) = apply { this.name = name }

    fun params(params: Map<String, JsonElement>) = apply { this.params = params }

    fun build(): ChatEventRequestNetwork = ChatEventRequestNetwork(messageId = messageId, name = name, params = params)
}
