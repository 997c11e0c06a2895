package ru.hh.shared.core.utils.android

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr

/** The colour the fragment's theme gives the attribute. */
@ColorInt
fun Fragment.colorFromAttr(@AttrRes attr: Int): Int = requireContext().getColorFromAttr(attr)

/** The colour the view's theme gives the attribute. */
@ColorInt
fun View.viewColorFromAttr(@AttrRes attr: Int): Int = context.getColorFromAttr(attr)
