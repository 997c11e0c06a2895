package ru.hh.shared.core.ui.alrorix.core.styles.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ui.theme2.ColorPalette
import colors.IconColors

/**
 * Colors are cached per style and palette, so a theme or style switch rebuilds them while
 * recompositions with the same style and palette reuse the cached value.
 */
@Composable
public fun ComponentIconStyle.toColors(): IconColors? {
    val allColors = AlrorixTheme.colors
    // The cache key is the style and the palette's hash code, so palettes with equal hashes share
    // one cached result per style.
    return remember(this, allColors.hashCode()) { resolveColors(allColors) }
}

/**
 * The when has no else, so every new style needs a branch here. Normal maps to null, and Custom
 * ignores the palette.
 */
internal fun ComponentIconStyle.resolveColors(
    allColors: ColorPalette
): IconColors? = when (this) {
    is ComponentIconStyle.Accent -> IconColors.accent(allColors)
    is ComponentIconStyle.AccentSecondary -> IconColors.accentSecondary(allColors)
    is ComponentIconStyle.Contrast -> IconColors.contrast(allColors)
    is ComponentIconStyle.ContrastSecondary -> IconColors.contrastSecondary(allColors)
    is ComponentIconStyle.Custom -> IconColors(
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        disabledIconAlpha = disabledIconAlpha
    )
    is ComponentIconStyle.Negative -> IconColors.negative(allColors)
    is ComponentIconStyle.NegativeSecondary -> IconColors.negativeSecondary(allColors)
    is ComponentIconStyle.Normal -> null
    is ComponentIconStyle.Positive -> IconColors.positive(allColors)
    is ComponentIconStyle.PositiveSecondary -> IconColors.positiveSecondary(allColors)
    is ComponentIconStyle.Primary -> IconColors.primary(allColors)
    is ComponentIconStyle.Secondary -> IconColors.secondary(allColors)
    is ComponentIconStyle.Special -> IconColors.special(allColors)
    is ComponentIconStyle.SpecialSecondary -> IconColors.specialSecondary(allColors)
    is ComponentIconStyle.Tertiary -> IconColors.tertiary(allColors)
    is ComponentIconStyle.Warning -> IconColors.warning(allColors)
    is ComponentIconStyle.WarningSecondary -> IconColors.warningSecondary(allColors)
}
