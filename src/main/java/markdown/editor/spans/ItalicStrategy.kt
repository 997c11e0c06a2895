/*
 * Makes italic a toggle style, creating ItalicSpan instances and marking itself checked when
 * handed an ItalicSpan.
 */
package markdown.editor.spans

import android.widget.EditText
import span.ItalicSpan

class ItalicStrategy(private var editText: EditText) : ToggleStrategy<ItalicSpan>(ItalicSpan::class.java) {

    override fun createSpan(): ItalicSpan = ItalicSpan()

    override fun applySpan(span: Any) {
        if (span is ItalicSpan) isChecked = true
    }
}
