/*
 * Holds one function from button style to colour and gives one accessor per style;
 * ButtonThemeColors builds it with each style's colour at alpha 0.4.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * The focus outline's colour for each button style.
 */
@Immutable
class ButtonFocusColors(private val colorOf: (ButtonSpec.Style) -> Color) {

    fun accent(): Color = colorOf(ButtonSpec.Style.Accent)

    fun positive(): Color = colorOf(ButtonSpec.Style.Positive)

    fun negative(): Color = colorOf(ButtonSpec.Style.Negative)

    fun neutral(): Color = colorOf(ButtonSpec.Style.Neutral)

    fun contrast(): Color = colorOf(ButtonSpec.Style.Contrast)
}
