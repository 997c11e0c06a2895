/*
 * A chat message is either Send or Insert, both with an id, text and JSON metadata, and Insert
 * also has a label. Constructors and copy are internal, so only this module builds them.
 */
package chat.message2

import kotlinx.serialization.json.JsonObject

sealed interface ChatMessage {
    val id: String
    val text: String
    val metadata: JsonObject

    @ConsistentCopyVisibility
    data class Send internal constructor(
        override val id: String,
        override val text: String,
        override val metadata: JsonObject,
    ) : ChatMessage

    @ConsistentCopyVisibility
    data class Insert internal constructor(
        override val id: String,
        override val text: String,
        override val metadata: JsonObject,
        val label: String
    ) : ChatMessage
}
