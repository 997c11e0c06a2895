package ru.hh.shared.core.ui.framework.online_status

import ru.hh.shared.core.model.chat.ChatParticipantActivity
import toothpick.InjectConstructor

/**
 * A person active within the last minutes is online; one seen earlier was online then.
 */
@InjectConstructor
class OnlineStatusConverter {

    fun convert(activity: ChatParticipantActivity?, now: Long = System.currentTimeMillis()): OnlineStatus {
        val lastActivityAt = activity?.lastActivityAt ?: return OnlineStatus.Unknown
        return if (now - lastActivityAt.time <= ONLINE_PERIOD_MS) OnlineStatus.Online else OnlineStatus.WasOnline(lastActivityAt)
    }

    private companion object {
        const val ONLINE_PERIOD_MS = 5 * 60 * 1000L
    }
}
