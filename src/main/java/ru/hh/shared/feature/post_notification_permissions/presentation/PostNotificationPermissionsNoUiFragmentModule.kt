package ru.hh.shared.feature.post_notification_permissions.presentation

import toothpick.config.Module

/**
 * The fragment's own scope binds nothing more: [ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps]
 * comes from the app scope above it, where the app binds its mediator.
 */
class PostNotificationPermissionsNoUiFragmentModule : Module()
