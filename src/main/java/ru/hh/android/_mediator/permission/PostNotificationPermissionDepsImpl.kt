package ru.hh.android._mediator.permission

import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps
import toothpick.InjectConstructor

@InjectConstructor
class PostNotificationPermissionDepsImpl : PostNotificationPermissionDeps {
    /**
     * A new DebugPanelFacade is created on every call before the panel opens.
     */
    override fun openDebugPanel() = DebugPanelFacade().getApi().openPanel()
}
