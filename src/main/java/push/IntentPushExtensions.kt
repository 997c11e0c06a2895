package push

import android.content.Intent

/**
 * The extra a push notification's intent carries when it opens the root screen.
 */
const val EXTRA_ROOT_FROM_PUSH = "is_root_from_push"

/**
 * True when this intent came from a tapped push notification.
 */
val Intent.isRootFromPush: Boolean
    get() = getBooleanExtra(EXTRA_ROOT_FROM_PUSH, false)
