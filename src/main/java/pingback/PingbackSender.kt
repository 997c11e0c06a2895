package pingback

import android.content.Intent

/**
 * Reports that the user opened the app from a push notification.
 */
interface PingbackSender {
    /**
     * [intent] is the one the app was opened with; intents that came from no push report nothing.
     */
    fun send(intent: Intent)
}
