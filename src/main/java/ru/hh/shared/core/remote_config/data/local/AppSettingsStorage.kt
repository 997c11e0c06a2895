/*
 * Keeps remote settings as strings in a private SharedPreferences file named app_settings,
 * together with the etag of the last response. replaceSettings swaps the whole content in one
 * edit.
 */
package ru.hh.shared.core.remote_config.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import toothpick.InjectConstructor

@InjectConstructor
class AppSettingsStorage(
    context: Context,
    private val buildInfo: BuildInfo,
) {

    /**
     * Lazy, so the preferences file is opened on first access, not at construction.
     */
    private val sharedPreferences = lazy { context.getSharedPreferences("app_settings", Context.MODE_PRIVATE) }

    private fun getSharedPreferences(): SharedPreferences = sharedPreferences.value

    fun hasKey(key: String): Boolean = getSharedPreferences().contains(key)

    /**
     * A null or blank key returns null without touching the preferences.
     */
    fun getSetting(key: String?): String? = key?.takeIf(String::isNotBlank)?.let { getSharedPreferences().getString(key, null) }

    val etag: String?
        get() = getSetting(ETAG)

    fun replaceSettings(newSettings: Map<String, String>, eTag: String?) {
        getSharedPreferences().edit {
            // Clearing first removes settings that are absent from the new map, and any old etag.
            clear()

            newSettings
                .filter { (key) ->
                    if (buildInfo.isDebug) {
                        true
                    } else {
                        // Release builds drop every key containing debug, in any letter case.
                        !key.contains("debug", ignoreCase = true)
                    }
                }
                .forEach { (key, value) ->
                    putString(key, value)
                }

            if (eTag.isNullOrBlank()) {
                remove(ETAG)
            } else {
                putString(ETAG, eTag)
            }
        }
    }

    private companion object {
        private const val ETAG = "etag"
    }
}
