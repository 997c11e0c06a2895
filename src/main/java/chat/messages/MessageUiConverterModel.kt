/*
 * Carries one chat message with the nullable negotiation, vacancy and last-viewed ids and the
 * listeners that a single-message conversion uses.
 */
package chat.messages

import chat.message.ChatMessage
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners

data class MessageUiConverterModel(
    val message: ChatMessage,
    val negotiationId: String?,
    val vacancyId: String?,
    val lastViewedByOpponentMessageId: Long?,
    val clickListeners: ChatClickListeners,
    val elementShownListeners: ChatShownListeners
)
