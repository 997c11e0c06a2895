/*
 * Draws markdown bullet items: each nesting level adds one listIndent to the margin, and a filled
 * circle is painted before the item's first line only.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import theme.MarkdownTheme

/**
 * One item of a bullet list (`- text`), indented by its nesting [level], with a round marker
 * before its first line.
 */
class BulletSpan(
    private val markdownTheme: MarkdownTheme,
    val level: Int,
) : LeadingMarginSpan {

    /**
     * With listIndent 24 and level 1, the margin is 24 * 2 = 48, so the text starts 48 in.
     */
    override fun getLeadingMargin(first: Boolean): Int = markdownTheme.listIndent * (level + 1)

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // Android calls this for every line, so this check keeps the marker off wrapped lines.
        if (!first || (text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        val color = paint.color
        paint.style = Paint.Style.FILL
        paint.color = markdownTheme.listMarkerColor
        val radius = markdownTheme.listMarkerRadius.toFloat()
        // Using level 1, listIndent 24 and radius 4 gives a centre 28 from x, or x + 28 when dir
        // is 1.
        val centerX = x + dir * (markdownTheme.listIndent * level + radius)
        canvas.drawCircle(centerX, (top + bottom) / 2f, radius, paint)
        // The paint is shared, so its style and colour are restored for the text drawn after.
        paint.style = style
        paint.color = color
    }
}
