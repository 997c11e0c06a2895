package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

/**
 * Creates the channel unless it is there already; channels exist from Android 8.0 on.
 */
fun NotificationManager.ensureNotificationChannel(channelId: String, channelName: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getNotificationChannel(channelId) == null) {
        createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT))
    }
}

/**
 * Sets the title, the text, shown whole when expanded, and the small icon.
 */
fun NotificationCompat.Builder.setupNotification(
    title: String,
    text: String,
    @DrawableRes iconRes: Int,
): NotificationCompat.Builder =
    setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setSmallIcon(iconRes)
