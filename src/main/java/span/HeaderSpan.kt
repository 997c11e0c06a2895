package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import theme.MarkdownTheme

/**
 * A header paragraph of the given [level] (`## text` for level 2): larger, bold text.
 */
class HeaderSpan(
    private val markdownTheme: MarkdownTheme,
    val level: Int,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        paint.textSize *= markdownTheme.headerScale(level)
        paint.isFakeBoldText = true
    }
}
