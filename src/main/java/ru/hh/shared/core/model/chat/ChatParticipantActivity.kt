package ru.hh.shared.core.model.chat

import java.util.Date

/**
 * When a chat participant was last seen active.
 */
data class ChatParticipantActivity(
    val lastActivityAt: Date?,
)
