package app.chat.event

/**
 * Plain class, so two subscriptions with the same requestKey are not equal.
 */
internal class ResultSubscription(
    val requestKey: String
) : ChatEffect()
