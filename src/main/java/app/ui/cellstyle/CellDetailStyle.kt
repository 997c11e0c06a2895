/*
 * Holds a cell detail text color, with a Gray preset from the theme's subtle color.
 */
package app.ui.cellstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import ru.hh.shared.core.ui.design_system_theme.compose.core.colors

data class CellDetailStyle(
    val detailColor: Color
) {
    companion object {
        val Gray: CellDetailStyle
            @ReadOnlyComposable
            @Composable
            get() {
                // A new instance on each access; data-class equality still matches equal colors.
                return CellDetailStyle(detailColor = colors.textAndIconSubtle)
            }
    }
}
