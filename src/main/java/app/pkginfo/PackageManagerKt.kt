/*
 * Looks up PackageInfo by name, wrapping the int flags in PackageInfoFlags on Android 13 and later
 * and using the deprecated int overload before that.
 */
package app.pkginfo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

@Throws(PackageManager.NameNotFoundException::class)
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
  } else {
    @Suppress("DEPRECATION")
    getPackageInfo(packageName, flags)
  }
