package theme

import androidx.annotation.ColorInt

/**
 * How the markdown editor draws its styles: the list markers' colour, radius and indent (in
 * pixels) and how much larger each header level's text is.
 */
data class MarkdownTheme(
    @ColorInt val listMarkerColor: Int,
    val listMarkerRadius: Int,
    val listIndent: Int,
    val headerScales: List<Float> = listOf(1.6f, 1.4f, 1.2f),
) {

    fun headerScale(level: Int): Float = headerScales.getOrElse(level - 1) { 1f }
}
