package app.chat.event

import kotlinx.serialization.json.JsonElement

/**
 * Sealed, so an exhaustive when must handle both NoMessage and FromMessage.
 */
sealed interface MessageSource : ChatAction {

    data class NoMessage(
        val name: String
    ) : MessageSource

    data class FromMessage(
        val extraParams: Map<String, JsonElement>,
        val messageId: Long
    ) : MessageSource
}
