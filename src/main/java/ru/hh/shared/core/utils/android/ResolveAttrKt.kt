package ru.hh.shared.core.utils.android

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes

/** The value the context's theme gives the attribute (a colour, for a colour attribute); 0 when it gives none. */
fun Context.resolveAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else 0
}

/** The dimension in whole pixels. */
fun Context.resolveDimension(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)
