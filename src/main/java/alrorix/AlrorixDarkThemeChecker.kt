package alrorix

import ui.theme.params.AlrorixThemeParams
import ui.theme2.nightColorPalette

/**
 * Whether the Alrorix theme given is the night one.
 */
object AlrorixDarkThemeChecker {
    fun check(theme: AlrorixThemeParams): Boolean = theme.colors == nightColorPalette
}
