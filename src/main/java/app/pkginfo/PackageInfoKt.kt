/*
 * Reads a package's version code as a Long, widening the deprecated int field before Android P.
 */
package app.pkginfo

import android.content.pm.PackageInfo
import android.os.Build

internal val PackageInfo.longVersionCodeCompat: Long
  get() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      longVersionCode
    } else {
      @Suppress("DEPRECATION")
      versionCode.toLong()
    }
