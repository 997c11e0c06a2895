/*
 * Turns a chat's write permission and block reason into the label string reported to analytics;
 * Toothpick can build it through its no-argument constructor.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import toothpick.InjectConstructor

@InjectConstructor
class ChatWriteMessageStateAnalyticsConverter {
    /**
     * Permission takes priority: when isAllowWriteMessage is true the reason is ignored, so (true,
     * MORE_5) still gives "ALLOWED".
     */
    fun convert(isAllowWriteMessage: Boolean, writeBlockedReason: ChatWriteBlockedReason?): String {
        return when {
            isAllowWriteMessage -> "ALLOWED"
            else -> {
                // This when is an expression with no else branch, so adding a
                // ChatWriteBlockedReason value stops compilation until it is given a label here.
                when (writeBlockedReason) {
                    // Blocked but with no known reason reports an empty label rather than
                    // "ALLOWED".
                    null -> ""
                    ChatWriteBlockedReason.MORE_5 -> "MORE_5"
                    ChatWriteBlockedReason.MORE_100 -> "MORE_100"
                    ChatWriteBlockedReason.ARCHIVED_TOPIC -> "ARCHIVED_TOPIC"
                    ChatWriteBlockedReason.WITHOUT_INVITATION -> "WITHOUT_INVITATION"
                    ChatWriteBlockedReason.DISABLED_BY_EMPLOYER -> "DISABLED_BY_EMPLOYER"
                    ChatWriteBlockedReason.EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED -> "EMPLOYER_NEGOTIATIONS_LIMIT_EXCEEDED"
                    ChatWriteBlockedReason.TEMPORARILY_UNAVAILABLE -> "TEMPORARILY_UNAVAILABLE"
                    ChatWriteBlockedReason.SUSPICIOUS_BEHAVIOR -> "SUSPICIOUS_BEHAVIOR"
                }
            }
        }
    }
}
