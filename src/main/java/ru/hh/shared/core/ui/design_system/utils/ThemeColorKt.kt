package ru.hh.shared.core.ui.design_system.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr

/**
 * Shows the icon, tinted with the colour of the theme attribute.
 */
fun ImageView.setTint(@DrawableRes iconRes: Int, @AttrRes tintAttr: Int) {
    setImageResource(iconRes)
    imageTintList = ColorStateList.valueOf(context.getColorFromAttr(tintAttr))
}
