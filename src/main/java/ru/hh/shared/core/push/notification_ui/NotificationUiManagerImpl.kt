/*
 * Backs NotificationUiManager with the system notification services. The banner check comes from
 * the interface default, so the banner shows exactly when isEnabled returns false.
 */
package ru.hh.shared.core.push.notification_ui

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import toothpick.InjectConstructor

@InjectConstructor
class NotificationUiManagerImpl(private val context: Context) : NotificationUiManager {

    /**
     * Removes every notification the app has shown.
     */
    override fun clearNotifications() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
