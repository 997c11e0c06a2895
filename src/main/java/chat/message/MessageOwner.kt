package chat.message

import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.employer.SmallEmployer

/**
 * Who wrote a message: the name and avatar shown beside it, the employer it speaks for and the
 * chat participant it is (null when the participant is not known).
 */
data class MessageOwner(
    val name: String,
    val avatarUrl: String?,
    val employer: SmallEmployer,
    val participant: ChatParticipant?,
)
