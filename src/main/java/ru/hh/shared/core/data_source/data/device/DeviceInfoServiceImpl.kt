/*
 * Reads the device's ids and keyboard from Android's secure settings and keeps an install id in
 * private preferences. When ANDROID_ID is null or blank, getDeviceId and getUserProfileId both
 * fall back to getUuid, so all three return the stored id.
 */
package ru.hh.shared.core.data_source.data.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import io.reactivex.Observable
import java.util.UUID
import toothpick.InjectConstructor

@InjectConstructor
class DeviceInfoServiceImpl(private val context: Context) : DeviceInfoService {

    /**
     * Lazy, so the preferences file is opened on the first getUuid call rather than at
     * construction.
     */
    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() }
            ?: getUuid()

    override fun getUserProfileId(): String = getDeviceId()

    /**
     * Read again on each call, so a keyboard switched meanwhile is seen.
     */
    override fun getDeviceInfo(): DeviceInfo {
        val inputMethod = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // DEFAULT_INPUT_METHOD is a component name such as "com.example.kb/.Service"; the part
        // before '/' gives "com.example.kb". A value without '/' is kept whole, and null gives an
        // empty string.
        return DeviceInfo(keyboardName = inputMethod.orEmpty().substringBefore('/'))
    }

    /**
     * Synchronized so that two first calls keep one id.
     */
    @Synchronized
    override fun getUuid(): String {
        preferences.getString(KEY_UUID, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        // apply writes to disk later, but the in-memory preferences already hold the id, so the
        // next call reads it back.
        preferences.edit().putString(KEY_UUID, uuid).apply()
        return uuid
    }

    /**
     * fromCallable defers getUuid until subscription and runs it again for every subscriber.
     */
    override fun observeUuid(): Observable<String> = Observable.fromCallable { getUuid() }

    private companion object {
        const val PREFERENCES_NAME = "device_info"
        const val KEY_UUID = "uuid"
    }
}
