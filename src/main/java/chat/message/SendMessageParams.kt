/*
 * Inputs for sending a chat message; upload ids and user metadata default to null when omitted.
 */
package chat.message

import kotlinx.serialization.json.JsonElement
import ru.hh.shared.core.model.chat.ChatParticipant

data class SendMessageParams(
    val chatId: String,
    val text: String,
    val idempotencyKey: String,
    val participants: List<ChatParticipant>,
    val uploadIds: List<String>? = null,
    val userMetadata: Map<String, JsonElement>? = null,
)
