/*
 * Pairs a cell title color with an icon tint and offers three presets read from the theme colors
 * on every access: Normal, Gray and Button.
 */
package app.ui.cellstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import ru.hh.shared.core.ui.design_system_theme.compose.core.colors

data class CellIconTitleStyle(
    val titleColor: Color,
    val iconTintColor: Color,
) {
    companion object {
        /**
         * Leaves the icon tint as Color.Unspecified, unlike the other presets, which set a theme
         * color.
         */
        val Normal: CellIconTitleStyle
            @ReadOnlyComposable
            @Composable
            get() = CellIconTitleStyle(
                titleColor = colors.textAndIconDefault,
                iconTintColor = Color.Unspecified,
            )

        /**
         * Same title color as Normal, with a subtle icon tint.
         */
        val Gray: CellIconTitleStyle
            @ReadOnlyComposable
            @Composable
            get() = CellIconTitleStyle(
                titleColor = colors.textAndIconDefault,
                iconTintColor = colors.textAndIconSubtle,
            )

        /**
         * Uses the accent color for both title and icon.
         */
        val Button: CellIconTitleStyle
            @ReadOnlyComposable
            @Composable
            get() = CellIconTitleStyle(
                titleColor = colors.textAndIconAccent,
                iconTintColor = colors.textAndIconAccent,
            )
    }
}
