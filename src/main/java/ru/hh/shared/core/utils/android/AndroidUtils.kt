package ru.hh.shared.core.utils.android

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Small checks on Android values.
 */
object AndroidUtils {

    /** Whether [color] lets what lies under it show through whole (its alpha is zero). */
    fun isTransparent(@ColorInt color: Int): Boolean = Color.alpha(color) == 0
}
