/*
 * Groups three boolean flags about chat notifications and whether writing is blocked.
 */
package chat.ui

internal data class ChatEnableNotifications(
    val isNotificationsEnabled: Boolean,
    val isEnableNotificationsShown: Boolean,
    val hasWriteBlockReason: Boolean,
)
