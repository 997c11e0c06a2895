/*
 * Holds a cell chevron's tint color, with a default preset taken from the theme.
 */
package app.ui.cellstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import ru.hh.shared.core.ui.design_system_theme.compose.core.colors

data class CellChevronStyle(
    val chevronTint: Color,
) {
    companion object {
        val Normal: CellChevronStyle
            /**
             * Computed from colors on each access, so it is not cached.
             */
            @ReadOnlyComposable
            @Composable
            get() = CellChevronStyle(colors.iconDefault)
    }
}
