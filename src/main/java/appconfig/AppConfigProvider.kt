package appconfig

import toothpick.InjectConstructor

/**
 * The app's settings that pushes read: the channel a push without its own channel is shown in.
 */
@InjectConstructor
class AppConfigProvider {

    fun defaultNotificationChannelId(): String = DEFAULT_NOTIFICATION_CHANNEL_ID

    private companion object {
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "CHANNEL_DEFAULT"
    }
}
