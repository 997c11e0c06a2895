package ru.hh.shared.core.utils.android

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The drawable of [drawableRes], mutable so that tinting it leaves others alone. */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, drawableRes)).mutate()
