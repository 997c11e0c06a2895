package ru.hh.shared.core.ui.design_system.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.hh.shared.core.utils.android.resolveAttr

/** The drawable, tinted with the colour the theme gives [tintAttr] when one is given. */
fun createDrawable(context: Context, @DrawableRes drawableRes: Int, @AttrRes tintAttr: Int? = null): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
        tintAttr?.let { setTint(context.resolveAttr(it)) }
    }

/** Shows the icon, tinted with the colour the theme gives [tintAttr]. */
fun ImageView.setIconTint(@DrawableRes drawableRes: Int, @AttrRes tintAttr: Int) {
    setImageDrawable(createDrawable(context, drawableRes, tintAttr))
}

/** The drawable, tinted with the colour the theme gives [tintAttr]. */
fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @AttrRes tintAttr: Int): Drawable =
    requireNotNull(createDrawable(context, drawableRes, tintAttr))

/** A copy of the drawable, tinted with the colour the theme gives [tintAttr]. */
fun Drawable.tintWithAttr(@AttrRes tintAttr: Int, context: Context): Drawable =
    mutate().apply { setTint(context.resolveAttr(tintAttr)) }
