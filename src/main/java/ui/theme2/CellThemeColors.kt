package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors

/**
 * A cell's colours (AlrorixTheme.colors.component.cell): its background while hovered and pressed (the primary
 * background's pressed tint, as for CellColors) and its stroke while focused.
 */
@Immutable
class CellThemeColors(palette: ColorPalette) {

    val background: Background = BackgroundColors.forPrimary(palette).let { Background(hovered = it.valuePressed, pressed = it.valuePressed) }

    val stroke: Stroke = Stroke(focused = BorderColors.forAccent(palette).value)

    @Immutable
    class Background(val hovered: Color, val pressed: Color)

    @Immutable
    class Stroke(val focused: Color)
}
