package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The theme's colours that mark things out (AlrorixTheme.colors().palette()): the highlighted card's
 * indicator.
 */
@Immutable
class PaletteColors(private val highlight: Color) {

    fun highlight(): Color = highlight
}
