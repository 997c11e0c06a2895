/*
 * Exposes a drawable resource id from the app's R class, annotated so callers pass it as a
 * drawable.
 */
package ru.hh.applicant.core.ui.base

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * Drawables the features share.
 */
object BaseDrawables {
    @DrawableRes val marketplaceLogo: Int = R.drawable.marketplace_logo
}
