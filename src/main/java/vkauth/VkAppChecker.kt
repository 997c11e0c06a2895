package vkauth

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the VK app, which can sign its user in here, is installed.
 */
object VkAppChecker {

    private const val VK_APP_PACKAGE = "com.vkontakte.android"

    fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(VK_APP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
