package app.chat.event

/**
 * Effect keyed by requestKey, the same key its Success and Error effects carry.
 */
internal class SendChatEventStarted(
    val requestKey: String
) : ChatEffect()
