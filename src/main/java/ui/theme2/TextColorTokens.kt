package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text colours of the text styles (MTextSpec.Style).
 */
@Immutable
data class TextColorTokens(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val positive: Color,
    val negative: Color,
    val warning: Color,
    val accent: Color,
    val contrast: Color,
) {
    /** The plain text colour, as the neutral style names it. */
    val neutral: Color
        get() = primary
}
