/*
 * Coordinates one SpanStrategy per requested FontStyle. Edits go to every strategy through
 * applyToText. updateCheckedStates clears each strategy's isChecked flag, then offers it the spans
 * at the selection so the active styles can mark themselves again. Both calls end by sending the
 * listener a set of FormatState, one per strategy, built from that shared flag. Strategies read
 * the flag while applying ranges, so the checked state computed here decides what later edits get
 * styled with.
 */
package markdown.editor.spans

import android.text.Editable
import android.text.Spannable
import android.text.style.CharacterStyle
import android.text.style.LeadingMarginSpan
import android.widget.EditText
import format.FormatState
import format.of
import ru.hh.shared.core.ui.markdown_editor_view.model.FontStyle
import serializer.MarkdownSerializer
import theme.MarkdownTheme

class FontStyleController(
    markdownTheme: MarkdownTheme,
    renderFontStyles: Array<FontStyle>,
    private val editText: EditText
) {
    /**
     * Keyed by FontStyle, so a style repeated in renderFontStyles keeps only its last strategy.
     * Iteration order is whatever the HashMap gives.
     */
    private val strategies = hashMapOf<FontStyle, SpanStrategy>().apply {
        renderFontStyles.forEach { fontStyle ->
            this[fontStyle] = createStrategy(
                fontStyle = fontStyle,
                editText = editText,
                markdownTheme = markdownTheme
            )
        }
    }

    private fun createStrategy(fontStyle: FontStyle, editText: EditText, markdownTheme: MarkdownTheme): SpanStrategy =
        when (fontStyle) {
            FontStyle.BOLD -> BoldStrategy(editText)
            FontStyle.ITALIC -> ItalicStrategy(editText)
            FontStyle.BULLET_LIST -> BulletListStrategy(editText, markdownTheme)
            FontStyle.ORDER_LIST -> OrderListStrategy(editText, markdownTheme)
            FontStyle.HEADER -> HeaderStrategy(editText, markdownTheme)
        }

    /**
     * Every strategy sees the same range. Each one decides for itself whether the edit concerns
     * it.
     */
    fun applyToText(text: Editable?, start: Int, end: Int) {
        text ?: return
        strategies.values.forEach { strategy ->
            strategy.applyToRange(text, start, end)
        }
        notifyChanged()
    }

    fun updateCheckedStates(editable: Editable?, selStart: Int, selEnd: Int, lineStart: Int) {
        editable ?: return
        strategies.values.forEach { it.isChecked = false }

        var targeted = listOf<Any>()

        // For a collapsed cursor past 0, inline styles come from the character just before it, and
        // line styles come from line start to the cursor.
        if (selStart > 0 && selStart == selEnd) {
            targeted += editable.getSpans(selStart - 1, selStart, CharacterStyle::class.java).toList()
            targeted += editable.getSpans(lineStart, selEnd, LeadingMarginSpan::class.java).toList()
        } else {
            // For a selection, or a cursor at 0, an inline style counts only if its span covers
            // the whole selection.
            targeted += editable.getSpans(selStart, selEnd, CharacterStyle::class.java)
                .filter { span ->
                    editable.getSpanStart(span) <= selStart && editable.getSpanEnd(span) >= selEnd
                }

            targeted += editable.getSpans(lineStart, selEnd, LeadingMarginSpan::class.java).toList()
        }

        // Each span is offered to all strategies, and each strategy sets isChecked only for its
        // own span type.
        for (span in targeted) {
            strategies.values.forEach { it.applySpan(span) }
        }

        notifyChanged()
    }

    private var onChangeListener: ((Set<FormatState>) -> Unit)? = null
    fun setOnChangeListener(listener: ((Set<FormatState>) -> Unit)?) { onChangeListener = listener }

    private fun notifyChanged() {
        // Builds one FormatState per configured style from its current isChecked flag.
        onChangeListener?.invoke(strategies.map { (style, strategy) -> style.of(strategy.isChecked) }.toSet())
    }

    fun toMarkdown(spannable: android.text.Spannable): String = MarkdownSerializer().serialize(spannable)

    fun toPlainText(spannable: android.text.Spannable): String = spannable.toString()
}
