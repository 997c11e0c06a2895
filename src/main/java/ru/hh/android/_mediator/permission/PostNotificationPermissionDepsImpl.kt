package ru.hh.android._mediator.permission

import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps
import toothpick.InjectConstructor

@InjectConstructor
class PostNotificationPermissionDepsImpl : PostNotificationPermissionDeps {
    /**
     * A new DebugPanelFacade is created on every call before the panel opens.
     */
    override fun openDebugPanel() = DebugPanelFacade().getApi().openPanel()

    /**
     * Notifications may now be shown: the notification settings are loaded again, so what the app
     * shows of them is current.
     */
    override fun onPermissionGranted() = NotificationSettingsFacade().api.refresh()
}
