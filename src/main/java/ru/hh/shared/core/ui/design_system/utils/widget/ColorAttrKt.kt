package ru.hh.shared.core.ui.design_system.utils.widget

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The colour that the context's theme gives the attribute.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val values = obtainStyledAttributes(intArrayOf(attr))
    return try {
        values.getColor(0, 0)
    } finally {
        values.recycle()
    }
}
