package ru.hh.shared.core.ui.alrorix.component.cell.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.core.styles.background.internal.BackgroundColors
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.BorderColors
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * The colours of a cell: its resting, pressed and hovered background and its focus border.
 */
@Immutable
internal data class CellColors(
    val background: Color,
    val pressed: Color,
    val hovered: Color,
    val border: Color,
) {
    companion object {

        /**
         * A cell lies on the primary background; pressed and hovered take its pressed tint.
         */
        @Composable
        @ReadOnlyComposable
        fun fromTheme(): CellColors {
            val palette = AlrorixTheme.colors
            val background = BackgroundColors.forPrimary(palette)
            return CellColors(
                background = background.value,
                pressed = background.valuePressed,
                hovered = background.valuePressed,
                border = BorderColors.forAccent(palette).value,
            )
        }
    }
}
