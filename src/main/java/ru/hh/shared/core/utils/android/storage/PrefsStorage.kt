package ru.hh.shared.core.utils.android.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the app's stores kept in private SharedPreferences files, one file per name.
 */
open class PrefsStorage(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = prefs

    fun saveString(value: String?, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Removes everything this store holds.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
