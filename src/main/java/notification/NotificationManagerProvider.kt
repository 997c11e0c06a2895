package notification

import android.app.NotificationManager
import android.content.Context
import javax.inject.Provider
import toothpick.InjectConstructor

/**
 * The system's notification manager, through which the app posts its notifications.
 */
@InjectConstructor
class NotificationManagerProvider(
    private val context: Context,
) : Provider<NotificationManager> {

    override fun get(): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
