package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Disabled and pressed colours that BackgroundColors pairs with each background token.
 */
@Immutable
data class ForegroundColorTokens(
    val token0: Color,
    val token1: Color,
    val token2: Color,
    val token3: Color,
    val token4: Color,
    val token5: Color,
    val token6: Color,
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
    val token24: Color,
    val token25: Color,
    val token26: Color,
    val token27: Color,
    val token28: Color,
    val token29: Color,
    val token30: Color,
    val token31: Color,
    val token32: Color,
    val token33: Color,
    val token35: Color,
    val token36: Color,
    val token37: Color,
    val token38: Color,
    val token39: Color,
    val token40: Color,
    val token41: Color,
    val token42: Color,
    val token43: Color,
    val token44: Color,
    val token45: Color,
    val token46: Color,
    val token47: Color,
    val token48: Color,
    val token49: Color
)
