package markdown.editor.spans

import android.text.Editable
import android.text.Spannable

/**
 * An inline style the user turns on and off: while it is checked, typed text gets the style's
 * span; while it is not, typed text is cut out of the spans around it.
 */
abstract class ToggleStrategy<T : Any>(private val spanClass: Class<T>) : SpanStrategy {

    override var isChecked: Boolean = false

    abstract fun createSpan(): T

    /**
     * The range may reach past the text when another style removed text before this one ran.
     */
    override fun applyToRange(editable: Editable, start: Int, end: Int) {
        val rangeEnd = end.coerceAtMost(editable.length)
        if (rangeEnd <= start) return
        if (isChecked) {
            val previous = editable.getSpans(start, start, spanClass).firstOrNull { editable.getSpanEnd(it) == start }
            if (previous != null) {
                applySpanRange(editable, previous, editable.getSpanStart(previous), rangeEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                applySpanRange(editable, createSpan(), start, rangeEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } else {
            editable.getSpans(start, rangeEnd, spanClass).forEach { span ->
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                editable.removeSpan(span)
                if (spanStart < start) applySpanRange(editable, span, spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (spanEnd > rangeEnd) applySpanRange(editable, createSpan(), rangeEnd, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    fun applySpanRange(editable: Editable, span: Any, start: Int, end: Int, flags: Int) {
        editable.setSpan(span, start, end, flags)
    }
}
