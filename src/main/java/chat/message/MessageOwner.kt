package chat.message

import ru.hh.shared.core.model.employer.SmallEmployer

/**
 * Who wrote a message: the name and avatar shown beside it and the employer it speaks for.
 */
data class MessageOwner(
    val name: String,
    val avatarUrl: String?,
    val employer: SmallEmployer,
)
