package ru.hh.shared.core.push.notification_ui

import androidx.annotation.DrawableRes

/**
 * The small icon the app's notifications show in the status bar.
 */
interface NotificationIconProvider {
    @DrawableRes
    fun getIconRes(): Int
}
