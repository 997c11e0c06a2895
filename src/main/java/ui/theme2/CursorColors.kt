package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The text cursor's colour of the text fields (AlrorixTheme.colors().cursorColors()).
 */
@Immutable
class CursorColors(private val cursor: Color) {

    fun cursor(): Color = cursor
}
