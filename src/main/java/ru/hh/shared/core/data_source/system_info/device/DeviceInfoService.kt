package ru.hh.shared.core.data_source.system_info.device

import android.content.Context
import android.provider.Settings
import toothpick.InjectConstructor

@InjectConstructor
class DeviceInfoService(private val context: Context) {

    /**
     * Read again on each call, so a keyboard switched meanwhile is seen.
     */
    fun getDeviceInfo(): DeviceInfo {
        val inputMethod = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return DeviceInfo(keyboardName = inputMethod.orEmpty().substringBefore('/'))
    }
}
