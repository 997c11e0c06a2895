/*
 * Holds a cell subtitle's color and line limit, with an UnlimitedGray preset built from the theme
 * on each access.
 */
package app.ui.cellstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import ru.hh.shared.core.ui.design_system_theme.compose.core.colors

data class CellSubtitleStyle(
    val subtitleColor: Color,
    val maxLinesCount: Int
) {
    companion object {
        val UnlimitedGray: CellSubtitleStyle
            @ReadOnlyComposable
            @Composable
            get() {
                // Int.MAX_VALUE as maxLinesCount acts as no practical line limit.
                return CellSubtitleStyle(
                    subtitleColor = colors.textAndIconSubtle,
                    maxLinesCount = Int.MAX_VALUE,
                )
            }
    }
}
