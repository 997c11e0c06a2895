package color

import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ui.theme2.ColorPalette

/**
 * The resting background of a component that lies on the screen's primary background, such as a cell.
 */
fun backgroundColor(palette: ColorPalette): Color = BackgroundColors.forPrimary(palette).value
