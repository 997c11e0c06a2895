/*
 * Declares read-only device, app, locale and display properties that an implementation must
 * supply.
 */
package app.device

import android.util.DisplayMetrics

import ru.hh.shared.core.data_source.system_info.hardware.DensityQualifier

interface DeviceInfo {
    val manufacturer: String
    val model: String
    val densityQualifier: DensityQualifier?
    val fontScale: Float
    val osVersion: String
    val appVersion: String
    val deviceName: String
    val batteryLevel: String
    val displayMetrics: DisplayMetrics
    val sdkVersion: Int
    val locale: String
    val timeZone: String
    /**
     * Nullable, like densityQualifier, so callers must handle a missing value.
     */
    val installSource: String?
    val userAgent: String
}
