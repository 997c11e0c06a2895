package app.chat.event

/**
 * Effect keyed by requestKey, matching the key of SendChatEventStarted.
 */
internal class SendChatEventSuccess(
    val requestKey: String
) : ChatEffect()
