/*
 * Makes bold a toggle style, creating BoldSpan instances and marking itself checked when handed a
 * BoldSpan.
 */
package markdown.editor.spans

import android.widget.EditText
import span.BoldSpan

class BoldStrategy(private val editText: EditText) : ToggleStrategy<BoldSpan>(BoldSpan::class.java) {

    override fun createSpan(): BoldSpan = BoldSpan()

    override fun applySpan(span: Any) {
        if (span is BoldSpan) isChecked = true
    }
}
