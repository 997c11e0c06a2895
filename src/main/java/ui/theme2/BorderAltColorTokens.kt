package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Disabled and pressed border colours that BorderColors pairs with each border token.
 */
@Immutable
data class BorderAltColorTokens(
    val token0: Color,
    val token1: Color,
    val token2: Color,
    val token3: Color,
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
    val token24: Color,
    val token25: Color,
    val token26: Color,
    val token27: Color,
    val token28: Color,
    val token29: Color,
    val token30: Color
)
