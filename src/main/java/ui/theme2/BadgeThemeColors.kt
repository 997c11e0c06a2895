/*
 * Derives the badge colours from one palette at construction: active badges pick a colour by
 * style, and inactive ones use one colour for all four styles.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The badge's colours by style (AlrorixTheme.colors.component.badge): its background and text, and both while the
 * badge is inactive (greyed, whatever its style).
 */
@Immutable
class BadgeThemeColors(palette: ColorPalette) {

    /**
     * Attention and accent badges are filled with a text colour and show the primary background as
     * their text, the reverse of the usual pairing.
     */
    val bg: ByStyle = ByStyle(
        attention = palette.text.negative,
        neutral = palette.background.neutral.primary,
        accent = palette.text.accent,
        contrast = palette.background.primary,
    )

    val text: ByStyle = ByStyle(
        attention = palette.background.primary,
        neutral = palette.text.primary,
        accent = palette.background.primary,
        contrast = palette.text.primary,
    )

    /**
     * The same grey for every style, so an inactive badge's style makes no visible difference.
     */
    val bgInactiveState: ByStyle = ByStyle.same(palette.background.neutral.primary)

    val textInactiveState: ByStyle = ByStyle.same(palette.text.tertiary)

    @Immutable
    class ByStyle(val attention: Color, val neutral: Color, val accent: Color, val contrast: Color) {

        companion object {
            /**
             * Fills all four styles with one colour.
             */
            fun same(color: Color): ByStyle = ByStyle(color, color, color, color)
        }
    }
}
