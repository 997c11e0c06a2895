/*
 * Maps a theme name to its params and provides them to content through LocalAlrorixTheme, together
 * with a wide-screen flag. The params are the shared images, plus the day or night palette with
 * its matching shadows.
 */
package ru.hh.shared.core.ui.alrorix.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import ru.hh.shared.core.ui.alrorix.uikit.theme.LocalWideScreen
import app.ui.shadow2.AlrorixShadows
import ru.hh.shared.core.ui.alrorix.theme.models.AlrorixThemeName
import ui.theme.params.AlrorixThemeParams
import ui.theme2.dayColorPalette
import ui.theme2.nightColorPalette

/**
 * Shows content under the given theme, whatever the system's night mode.
 */
@Composable
fun AlrorixStaticTheme(
    alrorixThemeName: AlrorixThemeName,
    content: @Composable () -> Unit,
) {
    // This is keyed on the name, so the params are rebuilt only when the theme changes, not on
    // each recomposition.
    val params = remember(alrorixThemeName) { alrorixThemeParams(alrorixThemeName) }
    CompositionLocalProvider(
        LocalAlrorixTheme provides params,
        LocalWideScreen provides (LocalConfiguration.current.screenWidthDp >= WIDE_SCREEN_MIN_WIDTH_DP),
        content = content,
    )
}

/**
 * LocalAlrorixTheme also calls this as its default, outside composition, so it uses only
 * non-composable values.
 */
internal fun alrorixThemeParams(name: AlrorixThemeName): AlrorixThemeParams {
    val images = AlrorixTheme.images
    return when (name) {
        AlrorixThemeName.Day -> AlrorixThemeParams(images, dayColorPalette, AlrorixShadows.lightShadows())
        AlrorixThemeName.Night -> AlrorixThemeParams(images, nightColorPalette, AlrorixShadows.darkShadows())
    }
}

/**
 * A screen this many dp wide or wider counts as wide. A 600 dp screen sets LocalWideScreen to
 * true, and a 599 dp screen sets it to false.
 */
private const val WIDE_SCREEN_MIN_WIDTH_DP = 600
