package app.chat.event

/**
 * Keyed by requestKey, the same String key that SendChatEventStarted and SendChatEventSuccess carry.
 */
internal class SendChatEventError(
    val requestKey: String
) : ChatEffect()
