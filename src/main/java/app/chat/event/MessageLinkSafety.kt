package app.chat.event

import ru.hh.shared.core.chat.domain.ChatLinkSafety

/**
 * Same payload as ChatNews.LinkWarning: a String message id plus its link safety.
 */
internal class MessageLinkSafety(
    val messageId: String,
    val chatLinkSafety: ChatLinkSafety
) : ChatEffect()
