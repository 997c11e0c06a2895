/*
 * A ChatMessage variant with an owner, images, action buttons, an edit flag, optional negotiation
 * state and flags.
 */
package chat.message

import chat.negotiation.NegotiationState
import ru.hh.shared.core.chat.domain.message.MessageActionButton

/**
 * Unlike MyMessage, it has no delivery status, local id or metadata.
 */
data class OthersPeopleMessage(
    override val data: MessageData,
    val images: List<String>,
    val messageButtons: List<MessageActionButton>,
    val owner: MessageOwner,
    val hasBeenEdited: Boolean,
    val negotiationsState: NegotiationState?,
    val messageFlags: MessageFlags,
) : ChatMessage()
