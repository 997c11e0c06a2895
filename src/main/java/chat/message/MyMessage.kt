/*
 * A ChatMessage variant that adds images, action buttons, delivery state, a local id, edit flags
 * and optional JSON metadata to MessageData.
 */
package chat.message

import chat.negotiation.NegotiationState
import kotlinx.serialization.json.JsonElement
import ru.hh.shared.core.chat.domain.message.MessageActionButton

/**
 * As a data class, equality and copy take in every property listed here.
 */
data class MyMessage(
    override val data: MessageData,
    val images: List<String>,
    val textButtons: List<MessageActionButton>,
    val deliveryStatus: DeliveryState,
    val localId: String,
    val canEdit: Boolean,
    val hasBeenEdited: Boolean,
    val negotiationsState: NegotiationState?,
    val messageFlags: MessageFlags,
    val messageMetadata: Map<String, JsonElement>?,
) : ChatMessage()
