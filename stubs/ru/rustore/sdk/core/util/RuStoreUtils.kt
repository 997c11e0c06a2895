// Stand-in for the RuStore SDK's RuStoreUtils (ru.rustore.sdk.core.util.RuStoreUtils), which no
// registry serves. Only the member the app calls: whether the RuStore app is on the device.
package ru.rustore.sdk.core.util

import android.content.Context
import android.content.pm.PackageManager

object RuStoreUtils {

    private const val RUSTORE_PACKAGE = "ru.vk.store"

    @JvmStatic
    fun isRuStoreInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(RUSTORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
