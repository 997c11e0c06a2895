package ru.hh.shared.core.utils.android.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings screen of this app, where its permissions and notifications are turned
 * on or off.
 */
fun Context.openAppSettings() {
    startActivitySafe(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
