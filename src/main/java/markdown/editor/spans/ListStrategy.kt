package markdown.editor.spans

import android.text.Editable

/**
 * A list style: each item is one span over its line.
 */
abstract class ListStrategy<T : Any>(private val spanClass: Class<T>) : SpanStrategy {

    /**
     * Keeps one span per item: a span over the same range as another is dropped.
     */
    protected fun normalize(editable: Editable) {
        val seen = mutableSetOf<Pair<Int, Int>>()
        editable.getSpans(0, editable.length, spanClass).forEach { span ->
            if (!seen.add(editable.getSpanStart(span) to editable.getSpanEnd(span))) editable.removeSpan(span)
        }
    }
}
