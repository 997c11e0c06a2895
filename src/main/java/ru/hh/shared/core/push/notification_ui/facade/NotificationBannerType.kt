package ru.hh.shared.core.push.notification_ui.facade

/**
 * Why the notifications banner shows: notifications are off on the device or in the app's chat
 * settings. ALLOWED means they are on and no banner shows.
 */
enum class NotificationBannerType {
    DISABLE_IN_DEVICE,
    DISABLE_IN_CHAT_APPLICATION,
    ALLOWED,
}
