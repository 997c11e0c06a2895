/*
 * Holds two serializable chat filter switches, for unread and for not-active chats; createDefault
 * turns both off.
 */
package ru.hh.shared.core.chat.domain.filter

import kotlinx.serialization.Serializable

@Serializable
data class ChatFilterToggles(val isUnreadEnabled: Boolean, val isNotActiveEnabled: Boolean) {
    companion object {
        fun createDefault(): ChatFilterToggles = ChatFilterToggles(
            isUnreadEnabled = false,
            isNotActiveEnabled = false,
        )
    }
}
