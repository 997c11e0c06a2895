/*
 * Holds a cell title color, with Normal and Red presets read from the theme's default and critical
 * colors on each access.
 */
package app.ui.cellstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import ru.hh.shared.core.ui.design_system_theme.compose.core.colors

/**
 * Unlike CellIconTitleStyle, this carries no icon tint.
 */
data class CellTitleStyle(
    val titleColor: Color,
) {
    companion object {
        val Normal: CellTitleStyle
            @ReadOnlyComposable
            @Composable
            get() = CellTitleStyle(titleColor = colors.textAndIconDefault)

        val Red: CellTitleStyle
            @ReadOnlyComposable
            @Composable
            get() = CellTitleStyle(titleColor = colors.textAndIconCritical)
    }
}
