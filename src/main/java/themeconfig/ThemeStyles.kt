package themeconfig

import androidx.annotation.StyleRes

/**
 * The Activity styles of the app's light and dark themes.
 */
class ThemeStyles(
    @StyleRes private val lightStyle: Int,
    @StyleRes private val darkStyle: Int,
) {
    @StyleRes
    fun lightStyle(): Int = lightStyle

    @StyleRes
    fun darkStyle(): Int = darkStyle
}
