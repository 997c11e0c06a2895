/*
 * Permission helpers: one checks that every listed runtime permission is granted, and one checks
 * whether any of them needs a rationale.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Stops at the first permission not granted; an empty argument list returns true.
 */
fun Context.hasAllPermissions(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(applicationContext, permission) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun Fragment.hasAllPermissionsInFragment(vararg permissions: String): Boolean {
    // Returns false when the fragment has no context.
    return context?.hasAllPermissions(*permissions) ?: false
}

fun Fragment.shouldShowRationale(vararg permissions: String): Boolean {
    var show = false
    for (perm in permissions) {
        show = show || shouldShowRequestPermissionRationale(perm)
        // Returns true at the first permission needing a rationale, so later ones are not queried.
        if (show) return show
    }
    return show
}
