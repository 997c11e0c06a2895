package ru.hh.shared.core.push.notification_ui

/**
 * The app's notifications in the system tray.
 */
interface NotificationUiManager {
    fun clearNotifications()
}
