/*
 * Marks a numbered list item with a margin of one listIndent and draws its number, followed by a
 * dot, in the list marker colour before the item's first line.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import theme.MarkdownTheme

/**
 * One item of a numbered list (`1. text`): its [number] is drawn before its first line.
 */
class OrderListSpan(
    private val markdownTheme: MarkdownTheme,
    var number: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = markdownTheme.listIndent

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // Only the first line at the span's own start draws, so a wrapped item shows its number
        // once.
        if (!first || (text as? Spanned)?.getSpanStart(this) != start) return
        val color = paint.color
        paint.color = markdownTheme.listMarkerColor
        // For number 3 this draws "3." at x on the line's baseline; the shared paint's colour is
        // put back afterwards.
        canvas.drawText("$number.", x.toFloat(), baseline.toFloat(), paint)
        paint.color = color
    }
}
