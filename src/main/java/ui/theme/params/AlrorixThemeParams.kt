/*
 * Groups a theme's images, color palette and shadows into one value that is marked @Immutable for
 * Compose.
 */
package ui.theme.params

import androidx.compose.runtime.Immutable
import ui.images.AlrorixImages
import ui.theme2.ColorPalette
import app.ui.shadow2.AlrorixShadows

@Immutable
data class AlrorixThemeParams(
    val images: AlrorixImages,
    val colors: ColorPalette,
    val shadows: AlrorixShadows
)
