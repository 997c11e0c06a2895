/*
 * Supplies a chat-specific Json instance derived from the shared Serialization.json. It reads the
 * polymorphic type from a "type" field and extends the base serializers module with a
 * default-deserializer rule for MessageNetwork. The instance is built lazily on first access to
 * json and reused afterwards.
 */
package ru.hh.shared.core.chat.network.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus

import ru.hh.shared.core.chat.network.model.message.MessageNetwork
import ru.hh.shared.core.serialization.Serialization
import ru.hh.shared.core.serialization.utils.custom

internal object ChatSerialization {

    val json: Json
        get() = jsonLazy.value

    /**
     * lazy with the default mode builds the configuration once under synchronization, and every
     * later read of json returns the same instance.
     */
    private val jsonLazy = lazy {
        Serialization.json.custom {
            classDiscriminator = "type"
            // Combines the base module with the chat message registration
            serializersModule =
                serializersModule.plus(
                    SerializersModule {
                        // Returning null for every unknown discriminator means no fallback
                        // serializer exists. An unregistered "type" value therefore fails
                        // deserialization rather than mapping to a default message.
                        polymorphicDefaultDeserializer(MessageNetwork::class) { null }
                    }
                )
        }
    }
}
