package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Resting border colours of the component styles (see BorderColors).
 */
@Immutable
data class BorderColorTokens(
    val token0: Color,
    val token1: Color,
    val token2: Color,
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
    val token14: Color
) {
    /** The resting border colour (a focused link's outline takes it). */
    val default: Color
        get() = token0
}
