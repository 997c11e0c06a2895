package pushprocessor

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Turns a push's data of type [T] into the intent its notification opens, and shows it.
 */
interface PushProcessor<T> {

    fun convert(item: Bundle): T

    /**
     * The intent for the app's own link, or null when the app has no screen for it.
     */
    fun createLinkIntent(context: Context, linkUrl: String): Intent?

    /**
     * The intent for a link opened in [linkMode]: the app's own link or a web page.
     */
    fun createLinkIntentWithMode(context: Context, linkUrl: String, linkMode: String?): Intent

    /**
     * The intent a push of this kind opens by default, or null when the push opens nothing.
     */
    fun handlePushIntent(context: Context, pushNotificationData: T): Intent?

    fun showNotification(context: Context, pushData: T, pushIntent: Intent)
}
