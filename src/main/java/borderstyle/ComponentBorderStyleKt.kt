package borderstyle

import ui.theme2.ColorPalette
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors

fun ComponentBorderStyle.toBorderStyle(allColors: ColorPalette): BorderColors {
    // No else branch, so adding a ComponentBorderStyle value stops compilation until it is mapped
    // here. Every branch builds its colors from the same palette passed in by the caller.
    return when (this) {
        ComponentBorderStyle.Accent -> BorderColors.accent(allColors)

        ComponentBorderStyle.Lovely -> BorderColors.lovely(allColors)
        ComponentBorderStyle.Dreamy -> BorderColors.dreamy(allColors)

        ComponentBorderStyle.Overlay -> BorderColors.overlay(allColors)
        ComponentBorderStyle.Phantom -> BorderColors.phantom(allColors)

        ComponentBorderStyle.Negative -> BorderColors.negative(allColors)
        ComponentBorderStyle.Neutral -> BorderColors.neutral(allColors)
        ComponentBorderStyle.Positive -> BorderColors.positive(allColors)
        ComponentBorderStyle.Special -> BorderColors.special(allColors)
        ComponentBorderStyle.Vivid -> BorderColors.vivid(allColors)
        ComponentBorderStyle.Warning -> BorderColors.warning(allColors)
    }
}
