package ru.hh.shared.core.utils.android

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompatActivity this context belongs to, found through its wrappers; null if there is none.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
    var current: Context? = this
    while (current != null) {
        if (current is AppCompatActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
