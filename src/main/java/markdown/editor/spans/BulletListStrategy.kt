/*
 * Keeps bullet-list spans in line with edits. A newline either ends an empty item or starts a new
 * item. A backspace at an item's edge merges it with the next item or removes a collapsed one.
 * applyToRange first normalizes the text, then hands off to handleNewline, which chooses between
 * the newline and backspace paths. Every span is set through setSpanSafely, so in release builds
 * an attach failure is logged rather than thrown.
 */
package markdown.editor.spans

import android.text.Editable
import android.text.Spannable
import android.widget.EditText
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import errors.IgnorableException
import format.TextLines
import logging.Logger
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import span.BulletSpan
import theme.MarkdownTheme

class BulletListStrategy(
    val editText: EditText,
    private val markdownTheme: MarkdownTheme
) : ListStrategy<BulletSpan>(BulletSpan::class.java) {

    /**
     * Set only by applySpan. It is never cleared here; the caller resets it before scanning spans.
     */
    override var isChecked: Boolean = false

    override fun applySpan(span: Any) {
        if (span is BulletSpan) isChecked = true
    }

    override fun applyToRange(editable: Editable, start: Int, end: Int) {
        normalize(editable)
        val spans = editable.getSpans(start, end, BulletSpan::class.java)
        // With no bullet span in the range, list handling does nothing, so plain text stays
        // unaffected.
        if (spans.isNullOrEmpty()) return

        handleNewline(editable, start, end, spans)

    }

    private fun handleNewline(editable: Editable, start: Int, end: Int, currentSpans: Array<BulletSpan>) {
        // A non-empty range ending in a newline is treated as a line break. An empty range is
        // treated as a deletion at start.
        if (end > start) {
            if (editable[end - 1] != '\n') return
            val lastSpan = currentSpans.lastOrNull() ?: return
            val spanStart = editable.getSpanStart(lastSpan)
            val spanEnd = editable.getSpanEnd(lastSpan)
            val currentLineText = editable.subSequence(spanStart, spanEnd)

            // An empty item followed by Enter ends the list: its span and its text are both
            // removed.
            if (TextLines.isEmptyItem(currentLineText)) {
                editable.removeSpan(lastSpan)
                editable.delete(spanStart, spanEnd)
            } else if (end > spanStart) {
                editable.removeSpan(lastSpan)
                // The item's span is cut back to stop before the new newline, so the next line
                // gets its own span instead of extending this one.
                setSpanSafely(editable, lastSpan, spanStart, end - 1)

                applyListToLine(TextLines.currentLine(editText))
            }
        } else {
            handleBackspace(currentSpans, editable, start)
        }
    }

    /**
     * Starts a bullet on the given line. The span runs from the line start to the next newline, or
     * to the end of the text.
     */
    private fun applyListToLine(line: Int) {
        val rawLineStart = TextLines.lineStart(editText, line)
        val text = editText.text!!

        // Each list line begins with a zero-width space.
        if (text[rawLineStart.coerceAtMost(text.lastIndex)] != '\u200B') text.insert(rawLineStart, "\u200B")

        // When the line start is the last index, no later newline exists, so the span runs to
        // text.length.
        val end = if (rawLineStart == text.lastIndex) {
            text.length
        } else {
            val idx = text.indexOf('\n', (rawLineStart + 1).coerceAtMost(text.lastIndex))
            if (idx == -1) text.length else idx
        }

        setSpanSafely(text, BulletSpan(markdownTheme, 0), rawLineStart, end)
    }

    private fun handleBackspace(listSpans: Array<BulletSpan>, editable: Editable, start: Int) {
        // The span that starts earliest among the bullet spans at the cursor is the one that gets
        // resized or merged.
        val targetSpan = if (listSpans.isEmpty()) listSpans.firstOrNull() else findOuterSpans(editable, listSpans).first
        val spanStart = editable.getSpanStart(targetSpan)
        val spanEnd = editable.getSpanEnd(targetSpan)

        // A span with no width means its item text is gone. All list spans are dropped, and the
        // one character before it is deleted too.
        if (spanStart >= spanEnd) {
            listSpans.forEach { editable.removeSpan(it) }
            if (spanStart > 0) editable.delete(spanStart - 1, spanEnd)
            return
        }


        // Merging happens only when the cursor sits at the span's end with text after it. Across a
        // newline, a bullet span must also touch that position.
        if (start == spanEnd && editable.length > start) {
            if (editable[start] == '\n') {
                val nextLineSpans = editable.getSpans(start, start, BulletSpan::class.java)
                if (!nextLineSpans.isNullOrEmpty()) {
                    mergeListSpans(editable, targetSpan, spanStart, spanEnd)
                }
            } else {
                mergeListSpans(editable, targetSpan, spanStart, spanEnd)
            }
        }
    }

    /**
     * Needs at least one character after spanEnd. Otherwise there is nothing to merge and the
     * method returns.
     */
    private fun mergeListSpans(editable: Editable, listSpan: BulletSpan?, spanStart: Int, spanEnd: Int) {
        if (editable.length < spanEnd + 1) return

        val nextSpans = editable.getSpans(spanEnd, spanEnd + 1, BulletSpan::class.java)
        if (nextSpans.isNullOrEmpty()) return

        val (firstSpan, lastSpan) = findOuterSpans(editable, nextSpans)

        // Grows the span by the full width of the following items. For example, spanEnd 5 with
        // next spans covering 6..12 gives newEnd 5 + 6 = 11.
        val newEnd = spanEnd + (editable.getSpanEnd(lastSpan) - editable.getSpanStart(firstSpan))
        nextSpans.forEach { editable.removeSpan(it) }
        // Every bullet span in the merged range is removed first, so exactly one span, listSpan,
        // ends up covering spanStart..newEnd.
        editable.getSpans(spanStart, newEnd, BulletSpan::class.java)?.forEach { editable.removeSpan(it) }
        setSpanSafely(editable, listSpan, spanStart, newEnd)
    }

    /**
     * Returns the span with the smallest start and the span with the largest end. These may be the
     * same span. An empty array gives (null, null).
     */
    private fun findOuterSpans(editable: Editable, targetSpans: Array<BulletSpan>): Pair<BulletSpan?, BulletSpan?> {
        var minS = targetSpans.firstOrNull(); var maxE = targetSpans.firstOrNull()
        var tS = if (targetSpans.isNotEmpty()) editable.getSpanStart(minS) else 0
        var tE = if (targetSpans.isNotEmpty()) editable.getSpanEnd(minS) else 0
        targetSpans.forEach {
            val s = editable.getSpanStart(it); val e = editable.getSpanEnd(it)
            if (s < tS) { tS = s; minS = it }; if (e > tE) { tE = e; maxE = it }
        }
        return Pair(minS, maxE)
    }

    /**
     * Inclusive-inclusive flags make text typed at either edge of the item join the span.
     */
    private fun setSpanSafely(editable: Editable, span: Any?, start: Int, end: Int) {
        if (span == null) return
        try {
            editable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
            // Outside release builds the exception is rethrown. In release it is logged as
            // non-fatal, and IgnorableException is wrapped in IgnoredNonFatalException.
            if (!BuildInfo.isBuildType("release")) throw e
            val logger = Logger.tag("BulletListFontStyleStrategy")
            val message = "Не удалось установить span"
            val nonFatal = if (e is IgnorableException) {
                IgnoredNonFatalException(message.ifBlank { e.message.orEmpty() }, e)
            } else {
                NonFatalException(message.ifBlank { e.message.orEmpty() }, e)
            }
            logger.error(nonFatal)
        }
    }

    private companion object
}
