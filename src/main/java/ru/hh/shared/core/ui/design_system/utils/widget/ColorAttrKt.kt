package ru.hh.shared.core.ui.design_system.utils.widget

import android.content.Context
import android.view.View
import android.widget.TextView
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

/** The colour that the view's theme gives the attribute. */
@ColorInt
fun View.getColorFromAttr(@AttrRes attr: Int): Int = context.getColorFromAttr(attr)

/** Colours the text with the colour that the view's theme gives the attribute. */
fun TextView.setTextColorAttr(@AttrRes attr: Int) {
    setTextColor(context.getColorFromAttr(attr))
}
