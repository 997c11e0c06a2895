package ru.hh.shared.core.push.notification_ui

/**
 * The app's notifications in the system tray.
 */
interface NotificationUiManager {
    fun clearNotifications()

    /**
     * Whether the user lets the app show notifications.
     */
    fun isEnabled(): Boolean

    /**
     * Whether to show the banner that asks the user to let the app show notifications.
     */
    fun isBannerVisible(): Boolean = !isEnabled()
}
