/*
 * Pairs the background and content colours for a loading button; both are passed in rather than
 * derived.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class ButtonLoaderColors(private val background: ButtonVariantColors, private val content: ButtonVariantColors) {

    fun background(): ButtonVariantColors = background

    fun content(): ButtonVariantColors = content
}
