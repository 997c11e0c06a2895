/*
 * Reports whether Build.MANUFACTURER equals "lge", ignoring case.
 */
package ru.hh.shared.core.utils.android

import android.os.Build

object DeviceManufacturerCheck {
    fun isLgeDevice(): Boolean {
        return Build.MANUFACTURER.equals("lge", ignoreCase = true)
    }
}
