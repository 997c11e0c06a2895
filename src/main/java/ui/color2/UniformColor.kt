package ui.color2

import androidx.compose.ui.graphics.Color
import ui.theme2.ColorPalette

/**
 * The colour used for every interaction state of a uniform background.
 */
fun ColorPalette.uniformColor(): Color = uniform
