/*
 * Maps one server participant to the app's ChatParticipant. The participant's JSON carries no id,
 * so the caller passes the account id it was keyed by. A role matches a ChatParticipantRole.Name
 * entry whose name equals it, ignoring case.
 */
package ru.hh.shared.core.chat_network.converter

import java.util.Date
import ru.hh.shared.core.chat_network.network.participant.ParticipantNetwork
import ru.hh.shared.core.model.chat.ChatParticipant
import ru.hh.shared.core.model.chat.ChatParticipantActivity
import ru.hh.shared.core.model.chat.ChatParticipantRole
import toothpick.InjectConstructor

/**
 * lastActivityAt is epoch milliseconds turned into a Date, and a null one leaves userActivity
 * null. A null isCurrentUser counts as false.
 */
@InjectConstructor
class ParticipantConverter {

    /**
     * The participant of the account [accountId]; a role the app tells nothing apart by is OTHER.
     */
    fun convert(accountId: String, participant: ParticipantNetwork): ChatParticipant = ChatParticipant(
        id = accountId,
        displayName = participant.displayName.orEmpty(),
        isCurrentUser = participant.isCurrentUser ?: false,
        role = ChatParticipantRole(
            ChatParticipantRole.Name.entries.firstOrNull { it.name.equals(participant.role, ignoreCase = true) }
                ?: ChatParticipantRole.Name.OTHER
        ),
        userActivity = participant.lastActivityAt?.let { ChatParticipantActivity(Date(it)) },
    )
}
