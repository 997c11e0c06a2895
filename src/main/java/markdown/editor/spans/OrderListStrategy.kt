/*
 * Edits numbered list items while the user types: duplicate spans are dropped, a newline ending an
 * item splits off a new item or, for an empty item, deletes it, and renumber then numbers every
 * OrderListSpan. Renumbering runs last so that new and deleted items are counted.
 */
package markdown.editor.spans

import android.text.Editable
import android.text.Spannable
import android.widget.EditText
import format.TextLines
import span.OrderListSpan
import theme.MarkdownTheme

/**
 * Numbered lists: a newline typed in an item starts the next item, a newline in an empty item ends
 * the list, and the items of each list are numbered from 1 in order.
 */
class OrderListStrategy(
    private val editText: EditText,
    private val markdownTheme: MarkdownTheme,
) : ListStrategy<OrderListSpan>(OrderListSpan::class.java) {

    override var isChecked: Boolean = false

    override fun applySpan(span: Any) {
        if (span is OrderListSpan) isChecked = true
    }

    override fun applyToRange(editable: Editable, start: Int, end: Int) {
        normalize(editable)
        val spans = editable.getSpans(start, end, OrderListSpan::class.java)
        if (spans.isNullOrEmpty()) return
        // A newline was typed, and the item that starts latest in the range is the one it was
        // typed into. Example: Enter after an item over 0..4 gives start 4 and end 5, so the item
        // is cut back to 0..4 and a new item begins at 5.
        if (end > start && editable[end - 1] == '\n') {
            val item = spans.maxByOrNull { editable.getSpanStart(it) } ?: return
            val itemStart = editable.getSpanStart(item)
            val itemEnd = editable.getSpanEnd(item)
            if (TextLines.isEmptyItem(editable.subSequence(itemStart, itemEnd))) {
                editable.removeSpan(item)
                editable.delete(itemStart, itemEnd)
            } else if (end > itemStart) {
                editable.setSpan(item, itemStart, end - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                startItem(editable, TextLines.lineStart(editText, TextLines.currentLine(editText)))
            }
        }
        renumber(editable)
    }

    private fun startItem(editable: Editable, lineStart: Int) {
        if (lineStart >= editable.length || editable[lineStart] != '\u200B') editable.insert(lineStart, "\u200B")
        val lineEnd = editable.indexOf('\n', lineStart).let { if (it == -1) editable.length else it }
        editable.setSpan(OrderListSpan(markdownTheme, 1), lineStart, lineEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * Items on consecutive lines form one list; a line without an item starts the count again.
     */
    private fun renumber(editable: Editable) {
        var number = 0
        var previousEnd = -1
        editable.getSpans(0, editable.length, OrderListSpan::class.java)
            .sortedBy { editable.getSpanStart(it) }
            .forEach { span ->
                val spanStart = editable.getSpanStart(span)
                // An item continues the list only when it starts right after the previous item's
                // newline: spans at 0..4, 5..9 and 11..15 get 1, 2 and 1.
                number = if (previousEnd >= 0 && spanStart == previousEnd + 1) number + 1 else 1
                span.number = number
                previousEnd = editable.getSpanEnd(span)
            }
    }
}
