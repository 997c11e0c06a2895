package ru.hh.shared.feature.post_notification_permissions.facade

/**
 * What the notification permission feature asks of the app.
 */
interface PostNotificationPermissionDeps {

    fun openDebugPanel()

    /**
     * The user has just let the app show notifications.
     */
    fun onPermissionGranted()
}
