package ru.hh.shared.core.ui.framework.online_status

import java.util.Date

/**
 * Whether a person is online now, was seen at a time, or nothing is known of it.
 */
sealed class OnlineStatus {
    data object Online : OnlineStatus()

    data class WasOnline(val lastActivityAt: Date) : OnlineStatus()

    data object Unknown : OnlineStatus()
}
