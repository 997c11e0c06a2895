package ru.hh.shared.core.ui.alrorix.theme

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * Drawable ids of the design system's icons.
 */
object AlrorixIconsV2 {
    @DrawableRes
    fun getOctagonWarningOutline(): Int = R.drawable.alrorix_icon_octagon_warning_outline
}
