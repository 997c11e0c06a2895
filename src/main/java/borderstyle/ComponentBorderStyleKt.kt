/*
 * Translates each ComponentBorderStyle value into the BorderColors set built from the given
 * palette, with one factory call per style.
 */
package borderstyle

import ui.theme2.ColorPalette
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors

/**
 * This when has no else branch, so a newly added style fails to compile until it is mapped here.
 */
internal fun ComponentBorderStyle.toBorderStyle(allColors: ColorPalette): BorderColors {
    return when (this) {
        ComponentBorderStyle.Accent -> BorderColors.forAccent(allColors)

        ComponentBorderStyle.Lovely -> BorderColors.forLovely(allColors)
        ComponentBorderStyle.Dreamy -> BorderColors.forDreamy(allColors)

        ComponentBorderStyle.Overlay -> BorderColors.forOverlay(allColors)
        // Phantom and Neutral use factories named differently from the style, for transparent and
        // primary colors.
        ComponentBorderStyle.Phantom -> BorderColors.forTransparent(allColors)

        ComponentBorderStyle.Negative -> BorderColors.forNegative(allColors)
        ComponentBorderStyle.Neutral -> BorderColors.forPrimary(allColors)
        ComponentBorderStyle.Positive -> BorderColors.forPositive(allColors)
        ComponentBorderStyle.Special -> BorderColors.forSpecial(allColors)
        ComponentBorderStyle.Vivid -> BorderColors.forVivid(allColors)
        ComponentBorderStyle.Warning -> BorderColors.forWarning(allColors)
    }
}
