package chatpush

/**
 * What the chat's push notifications take from the app.
 */
interface ChatPushDeps {
    /**
     * The name of the notification channel of chat messages.
     */
    fun getChannelName(): String
}
