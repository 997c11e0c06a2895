package ui.theme2

import androidx.compose.runtime.Immutable

/**
 * The colours that components with their own palette read (AlrorixTheme.colors().components()).
 */
@Immutable
class ComponentColors(private val button: ButtonThemeColors) {

    fun button(): ButtonThemeColors = button
}
