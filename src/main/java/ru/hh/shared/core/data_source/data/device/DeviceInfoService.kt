package ru.hh.shared.core.data_source.data.device

import android.content.Context
import io.reactivex.Observable
import java.util.UUID
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * This installation's device id: made once, on first use, and kept.
 */
@InjectConstructor
class DeviceInfoService(context: Context) : PrefsStorage(context, "device_info") {

    @Synchronized
    fun getUuid(): String =
        getPrefs().getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also { saveString(it, KEY_UUID) }

    fun observeUuid(): Observable<String> = Observable.fromCallable(::getUuid)

    private companion object {
        const val KEY_UUID = "uuid"
    }
}
