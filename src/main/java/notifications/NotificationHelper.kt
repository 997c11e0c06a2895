/*
 * Channel setup and content for the app's push notifications. Creating the channel is skipped
 * before Android 8.0, or when a channel with that id already exists.
 */
package notifications

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import ru.hh.android.R

/**
 * The channel and the content of the app's push notifications.
 */
object NotificationHelper {

    fun createNotificationChannel(notificationManager: NotificationManager, channelId: String, channelName: String) {
        notificationManager.ensureNotificationChannel(channelId, channelName)
    }

    fun applyNotificationContent(
        builder: NotificationCompat.Builder,
        title: String,
        text: String,
        notificationStyle: NotificationStyle,
    ): NotificationCompat.Builder = when (notificationStyle) {
        // Auto-cancel removes the notification when it is tapped. The when is exhaustive, so a new
        // style needs a branch here.
        NotificationStyle.DEFAULT -> builder.setupNotification(title, text, R.drawable.ic_notification).setAutoCancel(true)
    }
}
