package ru.hh.shared.core.ui.alrorix.theme

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * Icons by set and size (AlrorixIcons.default.refreshM: the default set's refresh icon, size M).
 */
object AlrorixIcons {

    val default: DefaultIcons = DefaultIcons

    object DefaultIcons {
        @DrawableRes
        val refreshM: Int = R.drawable.alrorix_icon_refresh

        @DrawableRes
        val errorM: Int = R.drawable.alrorix_icon_error
    }
}
