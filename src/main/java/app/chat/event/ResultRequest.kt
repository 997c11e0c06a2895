package app.chat.event

/**
 * Keyed by requestKey, the same String key that SendChatEventStarted and ResultDismissed carry.
 */
internal class ResultRequest(
    val requestKey: String
) : ChatEffect()
