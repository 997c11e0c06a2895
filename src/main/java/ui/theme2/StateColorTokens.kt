package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The hovered, pressed and disabled shades of one token group's style colours (ColorPalette.textStates and
 * iconStates, which links read): a hovered colour is a little lighter, a pressed one lighter still, a disabled one
 * the group's [disabled] colour.
 */
@Immutable
class StateColorTokens(
    accent: Color,
    contrast: Color,
    negative: Color,
    neutral: Color,
    positive: Color,
    warning: Color,
    disabled: Color,
) {
    val accentHovered: Color = accent.copy(alpha = HoveredAlpha)
    val accentPressed: Color = accent.copy(alpha = PressedAlpha)
    val accentDisabled: Color = disabled
    val contrastHovered: Color = contrast.copy(alpha = HoveredAlpha)
    val contrastPressed: Color = contrast.copy(alpha = PressedAlpha)
    val contrastDisabled: Color = disabled
    val negativeHovered: Color = negative.copy(alpha = HoveredAlpha)
    val negativePressed: Color = negative.copy(alpha = PressedAlpha)
    val negativeDisabled: Color = disabled
    val neutralHovered: Color = neutral.copy(alpha = HoveredAlpha)
    val neutralPressed: Color = neutral.copy(alpha = PressedAlpha)
    val neutralDisabled: Color = disabled
    val positiveHovered: Color = positive.copy(alpha = HoveredAlpha)
    val positivePressed: Color = positive.copy(alpha = PressedAlpha)
    val positiveDisabled: Color = disabled
    val warningHovered: Color = warning.copy(alpha = HoveredAlpha)
    val warningPressed: Color = warning.copy(alpha = PressedAlpha)
    val warningDisabled: Color = disabled

    private companion object {
        const val HoveredAlpha = 0.8f
        const val PressedAlpha = 0.6f
    }
}
