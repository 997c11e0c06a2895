package ru.hh.shared.core.utils.android.storage

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? property stored under [key]; setting null removes the key.
 */
fun SharedPreferences.nullableString(key: String): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
        }
    }
