package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Background colours of the component styles, one token per ComponentBackgroundStyle (see BackgroundColors).
 */
@Immutable
data class BackgroundColorTokens(
    val token0: Color,
    val token1: Color,
    val token3: Color,
    val token4: Color,
    val token5: Color,
    val token6: Color,
    val token7: Color,
    val token8: Color,
    val token9: Color,
    val token10: Color,
    val token11: Color,
    val token12: Color,
    val token13: Color,
    val token14: Color,
    val token15: Color,
    val token16: Color,
    val token17: Color,
    val token18: Color,
    val token19: Color,
    val token20: Color,
    val token21: Color,
    val token22: Color,
    val token23: Color,
    val token24: Color
) {
    /**
     * The primary background, the one the Primary background style rests on.
     */
    val primary: Color get() = token0

    /**
     * The secondary background, the one the Secondary background style rests on.
     */
    val secondary: Color get() = token1

    /**
     * The neutral backgrounds of small parts, such as a sheet's drag handle: the tertiary one.
     */
    val neutral: NeutralBackgroundColors get() = NeutralBackgroundColors(primary = token3)
}
