package aboutmodel

import androidx.annotation.DrawableRes

/**
 * The app as the about screen names it: its icon, name, release and package.
 */
data class AppInfo(
    @DrawableRes val iconId: Int,
    val name: String,
    val releaseInfo: String,
    val packageName: String,
)
