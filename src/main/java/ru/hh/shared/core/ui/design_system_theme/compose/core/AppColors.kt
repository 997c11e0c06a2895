package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.theme.LocalAlrorixTheme
import ui.theme2.ColorPalette

/**
 * The design system's named colours, taken from the palette of the theme in force.
 */
@Immutable
class AppColors(palette: ColorPalette) {
    val accent: Color = palette.text.accent
    val accentAlpha25: Color = palette.text.accent.copy(alpha = 0.25f)
    val positive: Color = palette.text.positive
    val neutral50: Color = palette.text.secondary
    val textTertiary: Color = palette.text.tertiary
    val iconSecondary: Color = palette.icon.secondary
    val iconDefault: Color = palette.icon.primary
    val textAndIconDefault: Color = palette.text.primary
    val textAndIconSubtle: Color = palette.text.secondary
    val textAndIconAccent: Color = palette.text.accent
    val textAndIconCritical: Color = palette.text.negative
    val textColor: Color = palette.text.primary
}

@Composable
fun appColors(): AppColors = AppColors(LocalAlrorixTheme.current.colors)

/** The current theme's colours as the older design system's styles read them (its text colour). */
@Composable
fun appTheme(): AppColors = appColors()

/**
 * The design system's colours of the theme in force, for styles resolved while composing.
 */
val colors: AppColors
    @ReadOnlyComposable
    @Composable
    get() = AppColors(LocalAlrorixTheme.current.colors)
