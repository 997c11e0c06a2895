/*
 * Returns the launch info for the headless notification-permission fragment on Android 13
 * (TIRAMISU) and above, and null on older versions, so callers must treat null as nothing to add.
 */
package ru.hh.shared.feature.post_notification_permissions.facade

import android.os.Build
import ru.hh.shared.feature.post_notification_permissions.presentation.PostNotificationPermissionsNoUiFragment
import spanned.FragmentInfo
import toothpick.InjectConstructor

@InjectConstructor
class PostNotificationPermissionFeatureApi {
    fun createFeature(): FragmentInfo? {
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, and the fragment itself is
        // marked RequiresApi for TIRAMISU.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            null
        } else {
            FragmentInfo(
                fragment = PostNotificationPermissionsNoUiFragment.newInstance(),
                tag = "PostNotificationsPermissionNoUiFragment",
            )
        }
    }
}
