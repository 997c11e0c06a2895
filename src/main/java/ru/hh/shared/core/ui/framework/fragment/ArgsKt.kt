package ru.hh.shared.core.ui.framework.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key]: [default] while nothing is there. A
 * property with no default must be put there (withArgs) before it is read.
 */
fun <T> args(key: String, default: T? = null): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(key) ?: default ?: error("Fragment argument '$key' is missing")) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.withArgs { putValue(key, value) }
    }
}

private fun Bundle.putValue(key: String, value: Any?) = when (value) {
    null -> remove(key)
    is Parcelable -> putParcelable(key, value)
    is Serializable -> putSerializable(key, value)
    else -> throw IllegalArgumentException("A fragment argument must be Parcelable or Serializable: $value")
}
