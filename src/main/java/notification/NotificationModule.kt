package notification

import android.app.NotificationManager
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's notifications: the system notification manager.
 */
class NotificationModule : Module() {
    init {
        bind<NotificationManager>().toProvider(NotificationManagerProvider::class).providesSingleton()
    }
}
