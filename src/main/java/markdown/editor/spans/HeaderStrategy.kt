/*
 * Applies a level-2 header to the paragraph around an edit while the header toggle is checked. The
 * paragraph bounds are found from the nearest newlines, and existing header markers in that range
 * are removed first. After a newline, the toggle switches off, so the next line is not a header.
 */
package markdown.editor.spans

import android.text.Editable
import android.text.Spannable
import android.widget.EditText
import format.TextLines
import kotlin.math.max
import span.HeaderSpan
import theme.MarkdownTheme

class HeaderStrategy(
    private var editText: EditText,
    private val markdownTheme: MarkdownTheme
) : ToggleStrategy<HeaderSpan>(HeaderSpan::class.java) {

    override fun createSpan(): HeaderSpan = HeaderSpan(markdownTheme, 2)

    override fun applySpan(span: Any) {
        if (span is HeaderSpan) isChecked = true
    }

    /**
     * For example, "ab\ncd" with start 5 gives cursorIndex 4, the newline is found at 2, and the
     * result is 3. A start of 0 or 1, or an empty text, returns 0.
     */
    private fun findParagraphStart(editable: Editable, start: Int): Int {
        val cursorIndex = start - 1
        if (editable.isEmpty() || cursorIndex <= 0 || cursorIndex == editable.length) return 0

        val lastManualBreak = editable.lastIndexOf('\n', max(0, cursorIndex))

        return when {
            lastManualBreak == cursorIndex -> start
            lastManualBreak != -1 -> lastManualBreak + 1
            else -> 0
        }
    }

    /**
     * Uses the first newline at or after end-1 when it lies past paragraphStart. Otherwise end is
     * clamped into 0..length-1. For example, "ab\ncd" with paragraphStart 0 and end 2 gives 2.
     */
    private fun clampParagraphEnd(
        editable: Editable,
        paragraphStart: Int,
        end: Int
    ): Int = editable.indexOf('\n', end - 1)
        .takeIf { it > paragraphStart && it != -1 }
        ?: end
            .let { if (it < 0) 0 else it }
            .let { if (it >= editable.length) max(0, editable.length-1) else it }

    override fun applyToRange(editable: Editable, start: Int, end: Int) {
        val paragraphStart = findParagraphStart(editable, start)
        val paragraphEnd = clampParagraphEnd(editable, paragraphStart, end)

        TextLines.removeHeaderMarkers(editable, paragraphStart, paragraphEnd, editText)

        if (isChecked) applySpanRange(editable, createSpan(), paragraphStart, paragraphEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // A newline just before end clears the toggle, so the header does not carry into the new
        // line.
        if (end in 1..editable.length && editable[end-1] == '\n') isChecked = false
    }
}
