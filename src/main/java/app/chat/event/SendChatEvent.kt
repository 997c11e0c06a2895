/*
 * Sealed ChatAction with two data-class variants, one keyed by a name and one by a message id plus
 * JSON extra parameters; both compare by value.
 */
package app.chat.event

import kotlinx.serialization.json.JsonElement

sealed interface SendChatEvent : ChatAction {

    data class NoMessage(
        val name: String
    ) : SendChatEvent

    data class FromMessage(
        val extraParams: Map<String, JsonElement>,
        val messageId: Long
    ) : SendChatEvent
}
