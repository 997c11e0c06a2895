/*
 * Contract for per-style strategies: a checked flag, span matching, and applying styles to edited
 * ranges.
 */
package markdown.editor.spans

import android.text.Editable

interface SpanStrategy {
    fun applySpan(span: Any)
    var isChecked: Boolean
    fun applyToRange(editable: Editable, start: Int, end: Int)
}
