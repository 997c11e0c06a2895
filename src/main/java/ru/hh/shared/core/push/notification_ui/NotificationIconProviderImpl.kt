package ru.hh.shared.core.push.notification_ui

import ru.hh.android.R
import toothpick.InjectConstructor

/**
 * The app's status bar icon: a white shape, as Android draws small icons by their alpha alone.
 */
@InjectConstructor
class NotificationIconProviderImpl : NotificationIconProvider {
    override fun getIconRes(): Int = R.drawable.ic_notification
}
