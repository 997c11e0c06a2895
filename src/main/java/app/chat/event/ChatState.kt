/*
 * Immutable snapshot of one chat screen; as a data class, changes are made with copy() and
 * equality compares every field.
 */
package app.chat.event

import chat.message.PendingEditedMessage
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatOperation
import ru.hh.shared.core.chat.domain.chat.ChatType

data class ChatState(
    val remoteId: String,
    val negotiationId: String?,
    val chatType: ChatType,
    val title: String,
    val subtitle: String,
    val chatData: Resource<ChatDataState>,
    val pendingEditedMessages: List<PendingEditedMessage>,
    val readMessageIdInProgress: Long?,
    val isScreenVisible: Boolean,
    val isOwnerViolatesRules: Boolean,
    val chatOperations: List<ChatOperation>,
    private val isSupportRatingInProgress: Boolean,
    val eventsInProgress: Set<String>,
)
