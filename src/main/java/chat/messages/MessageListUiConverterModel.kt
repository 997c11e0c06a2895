/*
 * Groups the inputs of one list conversion: the chat messages, the hasOldMessages flag, the
 * nullable last-viewed, negotiation and vacancy ids, and both listener sets.
 */
package chat.messages

import chat.message.ChatMessage
import chatlisteners.ChatClickListeners
import chatlisteners.ChatShownListeners

data class MessageListUiConverterModel(
    val messages: List<ChatMessage>,
    val hasOldMessages: Boolean,
    val lastViewedByOpponentMessageId: Long?,
    val negotiationId: String?,
    val vacancyId: String?,
    val clickListeners: ChatClickListeners,
    val elementShownListeners: ChatShownListeners
)
