package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Icon tints of the component icon styles (see colors.IconColors); disabled is shared by all of them.
 */
@Immutable
data class IconColorTokens(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val contrast: Color,
    val contrastSecondary: Color,
    val accent: Color,
    val accentSecondary: Color,
    val positive: Color,
    val positiveSecondary: Color,
    val negative: Color,
    val negativeSecondary: Color,
    val warning: Color,
    val warningSecondary: Color,
    val special: Color,
    val specialSecondary: Color,
    val disabled: Color,
) {
    /** The plain icon colour, as the neutral style names it. */
    val neutral: Color
        get() = primary

    /** The colour of a placeholder's icon, as faint as the tertiary icons. */
    val placeholderIconColor: Color
        get() = tertiary
}
